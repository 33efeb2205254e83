/*
 * Binds the fragment_daily layout. inflate creates the layout and hands its root to bind, which
 * finds the chart, the horizontal scroll container and both recycler views by id, in that order.
 * It then builds the binding or throws, naming the first id not found. The root must be a
 * SwipeRefreshLayout and is exposed both through getRoot and as swipeRefresh.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DailyBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LineChart chartDaily;

  @NonNull
  public final HorizontalScrollView parentHourly;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvDailyShort;

  /**
   * Same object as the root: bind takes it by cast rather than by lookup, because
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private DailyBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LineChart chartDaily,
      @NonNull HorizontalScrollView parentHourly, @NonNull RecyclerView rvDaily,
      @NonNull RecyclerView rvDailyShort, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.chartDaily = chartDaily;
    this.parentHourly = parentHourly;
    this.rvDaily = rvDaily;
    this.rvDailyShort = rvDailyShort;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from the parent while the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_daily, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error below.
    int id;
    // id always holds the id of the lookup just tried, so the error after this block names the
    // first missing view; a later missing view goes unreported.
    missingId: {
      id = R.id.chart_daily;
      LineChart chartDaily = ViewBindings.findChildViewById(rootView, id);
      if (chartDaily == null) {
        break missingId;
      }

      id = R.id.parent_hourly;
      HorizontalScrollView parentHourly = ViewBindings.findChildViewById(rootView, id);
      if (parentHourly == null) {
        break missingId;
      }

      id = R.id.rv_daily;
      RecyclerView rvDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvDaily == null) {
        break missingId;
      }

      id = R.id.rv_daily_short;
      RecyclerView rvDailyShort = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyShort == null) {
        break missingId;
      }

      // The cast runs after the four lookups, so a root that is not a SwipeRefreshLayout fails
      // with ClassCastException only once they have all succeeded.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new DailyBinding((SwipeRefreshLayout) rootView, chartDaily, parentHourly, rvDaily,
          rvDailyShort, swipeRefresh);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
