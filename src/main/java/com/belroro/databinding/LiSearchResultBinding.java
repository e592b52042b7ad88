/*
 * Abstract binding for a search result section. It exposes the more button, the result
 * RecyclerView and the title text view. It also holds four bindable values, line, listener, search
 * state and visibility, which the subclass setters store and these getters read back.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.mvvm.search.SearchState;
import com.belroro.repositories.models.GeneralLines;

public abstract class LiSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView moreView;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final TextView titleView;
    /**
     * These bindable fields are written only by the subclass setters, which also mark them dirty;
     * assigning a field directly skips the rebind.
     */
    @Bindable
    public GeneralLines.Line mLine;
    @Bindable
    public OnItemClickListenerBinding mListener;
    @Bindable
    public SearchState mSearchState;
    @Bindable
    public Boolean mVisible;

    /**
     * Views arrive in the order more, list, title; the subclass takes them from slots 2, 3 and 1.
     */
    public LiSearchResultBinding(Object _bindingComponent, View _root, TextView moreView, RecyclerView resultList, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.moreView = moreView;
        this.resultList = resultList;
        this.titleView = titleView;
    }

    public abstract void setLine(@Nullable GeneralLines.Line line);

    public abstract void setListener(@Nullable OnItemClickListenerBinding listener);

    public abstract void setSearchState(@Nullable SearchState searchState);

    public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public GeneralLines.Line getLine() {
    return mLine;
  }

  @Nullable
  public OnItemClickListenerBinding getListener() {
    return mListener;
  }

  @Nullable
  public SearchState getSearchState() {
    return mSearchState;
  }

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }
}
