/*
 * Binds QuestionActivity's two text fields to views under a root view, which defaults to the
 * window's decor view, and clears them in unbind. Each lookup throws if its id is missing or is
 * not a TextView, and a second unbind throws because target is already null.
 */
package com.elvaria.star.utsav.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvaria.star.utsav.app.R;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    public QuestionActivity_ViewBinding(QuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
        this.target = target;

        target.tvQuoteslist = Utils.findRequiredViewAsType(source, R.id.tvQuoteslist, "field 'tvQuoteslist'", TextView.class);
        target.tvQuotes = Utils.findRequiredViewAsType(source, R.id.tvQuotes, "field 'tvQuotes'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuoteslist = null;
        target.tvQuotes = null;
    }
}
