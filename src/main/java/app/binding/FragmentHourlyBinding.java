/*
 * Binds the fragment_hourly layout, a SwipeRefreshLayout root holding a RecyclerView, into final
 * fields. The inflate overloads create the view and pass its root to bind, which throws naming the
 * id if the list is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weather.forecast.accurate.R;

public final class FragmentHourlyBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvHourly;

    /**
     * Same object as rootView: the refresh layout is the root itself, so it is exposed under two
     * names.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentHourlyBinding(@NonNull SwipeRefreshLayout rootView,
                                  @NonNull RecyclerView rvHourly,
                                  @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.rvHourly = rvHourly;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHourlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHourlyBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root comes back. Attaching is done
        // afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_hourly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHourlyBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rv_hourly;
            RecyclerView rvHourly = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvHourly == null) {
                break missingId;
            }

            // Taken by cast rather than lookup because findChildViewById only searches beneath
            // rootView. No id is recorded, so a wrong root type raises ClassCastException rather
            // than the missing-view message.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            return new FragmentHourlyBinding((SwipeRefreshLayout) rootView, rvHourly, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
