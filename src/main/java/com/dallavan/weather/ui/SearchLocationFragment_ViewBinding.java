/*
 * Connects SearchLocationFragment's four bound view fields to views found by id in the inflated
 * layout, which ButterKnife.bind in onCreateView sets up. unbind clears the fields again, and it
 * works only once per binding.
 */
package com.dallavan.weather.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.weather.ui.views.AVLoadingIndicatorView;
import com.weather.forecast.accurate.R;

public class SearchLocationFragment_ViewBinding implements Unbinder
{
    private SearchLocationFragment target;

    @UiThread
    public SearchLocationFragment_ViewBinding(SearchLocationFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // quoted field name goes into that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_indicator_view, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
        target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SearchLocationFragment target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws instead of
        // clearing twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, code in the fragment that touches these views would hit null.
        target.toolbar = null;
        target.searchView = null;
        target.loadingIndicatorView = null;
        target.rvLocation = null;
    }
}
