// Stand-in for BGABanner (cn.bingoogolapple:bga-banner 2.2.x, AndroidX build, not served): a
// FrameLayout that inflates the item layout once per model, lets the adapter fill each item,
// shows one item at a time (the first, then the next every autoplay interval while attached)
// and tells the delegate which item was clicked.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("overloads")
public class BGABanner extends FrameLayout {

    /** Fills an item view with its model (lambda with an untyped model). */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Told which item was clicked (lambda with an untyped model). */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    /** Adapter for a lambda that names the model type, e.g. { _, view, model: Bean, _ -> }. */
    public interface TypedAdapter<M> {
        void fillBannerItem(BGABanner banner, View itemView, M model, int position);
    }

    /** Delegate for a lambda that names the model type. */
    public interface TypedDelegate<M> {
        void onBannerItemClick(BGABanner banner, View itemView, M model, int position);
    }

    private final List<View> views = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();
    /**
     * Tips are only stored here and never drawn, unlike the library's banner, which shows the
     * current item's tip text over the banner.
     */
    private final List<String> tips = new ArrayList<>();
    private TypedAdapter<Object> adapter;
    private TypedDelegate<Object> delegate;
    private boolean autoPlayAble = true;
    private int autoPlayInterval = 3000;
    private int currentItem;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (canAutoPlay()) {
                setCurrentItem((currentItem + 1) % views.size());
                postDelayed(this, autoPlayInterval);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(final Adapter<View, Object> adapter) {
        this.adapter = adapter == null ? null : new TypedAdapter<Object>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                adapter.fillBannerItem(banner, itemView, model, position);
            }
        };
        fillAll();
    }

    @SuppressWarnings("unchecked")
    public <M> void setAdapter(TypedAdapter<M> adapter) {
        this.adapter = (TypedAdapter<Object>) adapter;
        fillAll();
    }

    public void setDelegate(final Delegate<View, Object> delegate) {
        this.delegate = delegate == null ? null : new TypedDelegate<Object>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                delegate.onBannerItemClick(banner, itemView, model, position);
            }
        };
    }

    @SuppressWarnings("unchecked")
    public <M> void setDelegate(TypedDelegate<M> delegate) {
        this.delegate = (TypedDelegate<Object>) delegate;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    /** Milliseconds between items. */
    public void setAutoPlayInterval(int interval) {
        autoPlayInterval = interval;
        restartAutoPlay();
    }

    /** One item per model, inflated from layoutResId; the first one is shown. */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        List<View> items = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int count = models == null ? 0 : models.size();
        for (int i = 0; i < count; i++) {
            items.add(inflater.inflate(layoutResId, this, false));
        }
        setData(items, models, tips);
    }

    /** One item per view, each with its model. */
    public void setData(List<? extends View> views, List<?> models, List<String> tips) {
        removeAllViews();
        this.views.clear();
        this.models.clear();
        this.tips.clear();
        if (views != null) {
            this.views.addAll(views);
        }
        if (models != null) {
            this.models.addAll(models);
        }
        if (tips != null) {
            this.tips.addAll(tips);
        }
        for (int i = 0; i < this.views.size(); i++) {
            final View item = this.views.get(i);
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, item, getItemModel(position), position);
                    }
                }
            });
            addView(item);
        }
        fillAll();
        currentItem = 0;
        showCurrent();
        restartAutoPlay();
    }

    public int getItemCount() {
        return views.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (item < 0 || item >= views.size()) {
            return;
        }
        currentItem = item;
        showCurrent();
    }

    public View getItemView(int position) {
        return position >= 0 && position < views.size() ? views.get(position) : null;
    }

    public Object getItemModel(int position) {
        return position >= 0 && position < models.size() ? models.get(position) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void fillAll() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            adapter.fillBannerItem(this, views.get(i), getItemModel(i), i);
        }
    }

    /**
     * Items switch by toggling visibility, so there is no swiping or page animation, unlike the
     * library's banner, which pages its items in a ViewPager.
     */
    private void showCurrent() {
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
    }

    private boolean canAutoPlay() {
        return autoPlayAble && autoPlayInterval > 0 && views.size() > 1 && isAttachedToWindow();
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlayTask);
        if (canAutoPlay()) {
            postDelayed(autoPlayTask, autoPlayInterval);
        }
    }
}
