/*
 * Shows a horizontal strip of video thumbnails for one or more clips laid end to end, one cell per
 * frame interval, with three blank cells at each end, and turns ranges the user marks on it into
 * time ranges. setVideoPath must run first, because it sets the duration and interval and creates
 * the adapter that appendVideo later refreshes. Binding a cell maps its position to a clip and an
 * offset, records the narrower width of a clip's last partial cell in partWidths, and starts a
 * FrameLoadTask that decodes the thumbnail and advances the shared progress dialog. Every
 * pixel-to-time conversion depends on getTotalScrollLength, which reads those recorded widths.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talratro.R;
import com.talratro.ValueHolder;
import com.talratro.StoragePaths;
import com.orhanobut.logger.Logger;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FrameListView extends FrameLayout {

    private RecyclerView recyclerView;
    private OnFrameScrollListener scrollListener;
    private ObservableHorizontalScrollView scrollView;
    private FrameSelectorView selectorView;
    private ImageView middleLine;
    private long totalDuration; // 总时间
    /**
     * Milliseconds of video per thumbnail cell; setVideoPath replaces the default 3000 with the
     * clip's duration divided by its key-frame count.
     */
    private long frameIntervalMs = 1 * 3000; // 间隔时间
    private int frameHeight;
    private int frameWidth;
    private List<PLMediaFile> mediaFiles = new ArrayList<>();
    private List<Long> durations = new ArrayList<>();
    /**
     * Pixel widths of cells narrower than frameWidth, added while binding the last cell of a clip;
     * cleared by appendVideo so they are recorded again on the next bind.
     */
    private List<Integer> partWidths = new ArrayList<>();
    private PLMediaFile currentMediaFile;
    private ProcessingDialog progressDialog;
    private FrameAdapter adapter;
    private FrameLayout scrollViewParent;
    private ViewGroup recyclerParent;
    /**
     * Links each range overlay added to recyclerParent with the time range it covers. The key is a
     * TrimRange without equals or hashCode, so lookups by view go through a scan, as
     * removeFrameView does.
     */
    private HashMap<TrimRange, View> viewToRange = new HashMap<>();
    private Context context;

    public View getMiddleView() {
        return middleLine;
    }


    public class TrimRange {
        long start, end;

        public TrimRange(long start, long end, String path) {
            this.start = start;
            this.end = end;
        }

        public long getEnd() {
            return end;
        }

        public long getStart() {
            return start;
        }
    }

    public interface OnFrameScrollListener {
        void onTimeChanged(long time);
    }

    public FrameListView(@NonNull Context context) {
        this(context, null);
    }


    /**
     * The constructor only inflates the layout and looks up its views; no frames appear until
     * setFrameWidth, setFrameHeight and setVideoPath have been called.
     */
    public FrameListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.frame_list_view, this);

        this.recyclerView = rootView.findViewById(R.id.recycler_frame_list);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.scrollViewParent = rootView.findViewById(R.id.scroll_view_parent);
        this.recyclerParent = rootView.findViewById(R.id.recycler_parent);
        this.middleLine = findViewById(R.id.middle_line_image);

        progressDialog = new ProcessingDialog(this.context);
        progressDialog.setCancelable(false);

    }

    // 时间转xy
    public int timeToScrollX(long time) {
        // Scales linearly by total strip width over total duration, e.g. 1000 px and 10000 ms put
        // time 2500 at x = 250. The cast to float keeps the large product from overflowing int.
        return (int) ((float) getTotalScrollLength() * time / totalDuration);
    }

    // xy转时间
    private long scrollXToTime(int scrollX) {
        // The x position is measured across the whole strip, so the width of the three leading
        // blank cells is removed first. For example, frameWidth 100, x 550, length 1000 px and
        // 10000 ms give (550 - 300) * 10000 / 1000 = 2500 ms.
        int adjustedScroll = scrollX - getHalfGroupWidth();
        return (long) ((float) totalDuration * adjustedScroll / getTotalScrollLength());
    }

    // 滚动至指定时间
    public void scrollToTime(long time) {
        int scrollX = timeToScrollX(time);
        scrollView.smoothScrollTo(scrollX, 0);
    }


    // 整个视频的总长度
    private int getTotalScrollLength() {
        // Full-width cells count frameWidth each and recorded partial cells count their own width.
        // For example, 4 frames with one partial cell of 50 px at frameWidth 100 give 50 + 3 * 100
        // = 350. Before any partial width is recorded, every frame counts at full width.
        int totalWidth = 0;
        if (partWidths.size() > 0) {
            for (int i = 0; i < partWidths.size(); i++) {
                totalWidth += partWidths.get(i);
            }
            totalWidth += (getShowFrameCount() - partWidths.size()) * frameWidth;
        } else {
            totalWidth = getShowFrameCount() * frameWidth;
        }
        return totalWidth;
    }

    public int getHalfGroupWidth() {
        // Width of the three blank cells the adapter puts at each end of the strip.
        return frameWidth * 3;
    }


    public int getScrollBottom() {
        return recyclerView.getBottom();
    }

    public int getScrollTop() {
        return recyclerView.getTop();
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setOnVideoFrameScrollListener(OnFrameScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setShowFrameIntervalMs(long showFrameTs) {
        // Only a value of exactly 1000 is accepted; any other value leaves the interval unchanged.
        // setVideoPath later overwrites the interval either way.
        if (showFrameTs == 1000) {
            this.frameIntervalMs = showFrameTs;
        }
    }

    // 设置视频路径
    public void setVideoPath(String videoPath) {
        PLMediaFile plMediaFile = new PLMediaFile(videoPath);
        Logger.d("plMediaFile " + plMediaFile.getVideoFrameCount(false));
        Logger.d("plMediaFile " + plMediaFile.getVideoIFrameInterval());
        Logger.d("plMediaFile " + plMediaFile.getDurationMs() / plMediaFile.getVideoFrameCount(true));
        // This replaces, rather than adds to, the running total, but the clip is still appended to
        // durations and mediaFiles.
        totalDuration = plMediaFile.getDurationMs(); //总时间
        durations.add(plMediaFile.getDurationMs());
        mediaFiles.add(plMediaFile);
        // 取视频关键帧的时间间隔
        this.frameIntervalMs = totalDuration / plMediaFile.getVideoFrameCount(true);
        // Keeps as many bound cells cached as there are frames, so scrolling back does not rebind
        // cells and start new frame loads.
        recyclerView.setItemViewCacheSize(getShowFrameCount());
        setupRecyclerView();
    }


    private void setupRecyclerView() {
        // 初始化帧适配器
        adapter = new FrameAdapter();
        // Creates a new adapter on every call, so calling setVideoPath again replaces the adapter
        // as well.
        recyclerView.setAdapter(adapter);
        // 设置水平滚动布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // 相应scrollView滚动
        scrollView.setOnScrollListener(new ScrollSyncListener());
    }

    public void removeFrameView(View frameView) {
        // Matches by reference and removes through the iterator, which is needed to avoid a
        // ConcurrentModificationException while the map is being walked. A view that is not in the
        // map is left untouched.
        Iterator<Map.Entry<TrimRange, View>> iterator = viewToRange.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<TrimRange, View> entry = iterator.next();
            if (entry.getValue() == frameView) {
                View viewToDelete = entry.getValue();
                recyclerParent.removeView(viewToDelete);
                iterator.remove(); // 安全地从iterator中删除当前条目
            }
        }
    }

    // 追加视频
    public void appendVideo(String videoPath) {
        PLMediaFile plMediaFile = new PLMediaFile(videoPath);
        // The interval from setVideoPath is kept, so the new clip is cut into cells of the same
        // length. This method needs the adapter, so it must follow setVideoPath.
        totalDuration += plMediaFile.getDurationMs();
        durations.add(plMediaFile.getDurationMs());
        mediaFiles.add(plMediaFile);
        recyclerView.setItemViewCacheSize(getShowFrameCount());
        adapter.notifyDataSetChanged();
        // Partial widths are cleared after the adapter is notified; getTotalScrollLength counts
        // full widths until the rebind records them again.
        partWidths.clear();
    }

    private int getShowFrameCount() {
        int frameCount = 0;
        for (int i = 0; i < durations.size(); i++) {
            // Each clip is rounded up to whole cells, e.g. 7000 ms at a 3000 ms interval is
            // ceil(2.33) = 3 cells, the last one partial.
            int count = (int) Math.ceil((float) durations.get(i) / (float) frameIntervalMs);
            frameCount += count;
        }
        return frameCount;
    }

    public FrameSelectorView addFrameSelector() {
        selectorView = new FrameSelectorView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                frameHeight);

        // Stays invisible until it has been measured, because the centring margin below needs its
        // real width, which is only known after layout.
        selectorView.setVisibility(INVISIBLE);
        scrollViewParent.addView(selectorView, params);
        selectorView.post(() -> {
            params.leftMargin = (scrollViewParent.getWidth() - selectorView.getWidth()) / 2;
            selectorView.setLayoutParams(params);
            selectorView.setVisibility(VISIBLE);
        });
        return selectorView;
    }

    public View createRangeView(View addOrScale) {
        selectorView = (FrameSelectorView) addOrScale;
        if (selectorView == null) {
            return null;
        }

        int left = selectorView.getBodyLeft();
        int bodyRight = selectorView.getBodyRight();

        int bodyWidth = selectorView.getBodyWidth();
        // Both edges are in scrollViewParent coordinates. The video content starts on screen at
        // halfGroupWidth - scrollX and ends at totalScrollLength - scrollX + halfGroupWidth, so
        // each flag marks an edge lying over the blank padding.
        boolean leftNotInCenter = left <= getHalfGroupWidth() - scrollView.getScrollX();
        boolean rightNotInCenter = bodyRight >= getTotalScrollLength() - scrollView.getScrollX() + getHalfGroupWidth();
        if (leftNotInCenter && !rightNotInCenter) {
            left = getHalfGroupWidth() - scrollView.getScrollX();
            bodyWidth = bodyRight - left;
        } else if (!leftNotInCenter && rightNotInCenter) {
            // Only the right edge overhangs, so the width loses the overhang. For example, half
            // group 300, scrollX 500 and length 1000 put the end at 800, so a body ending at 900
            // with width 400 shrinks to 300.
            bodyWidth = bodyWidth - (bodyRight -
                    getHalfGroupWidth() - (getTotalScrollLength() - scrollView.getScrollX()));
        } else if (leftNotInCenter && rightNotInCenter) {
            left = getHalfGroupWidth() - scrollView.getScrollX();
            bodyWidth = getTotalScrollLength();
        }
        // A selector that lies wholly over padding ends up with no width; it is hidden and no
        // range is made.
        if (bodyWidth <= 0) {
            selectorView.setVisibility(GONE);
            return null;
        }
        View view = new View(context);
        view.setBackground(getResources().getDrawable(R.drawable.frame_selector_rect));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bodyWidth, recyclerParent.getHeight());
        // Converts the left edge from screen coordinates to strip coordinates, so the overlay
        // scrolls with the thumbnails and scrollXToTime receives whole-strip positions.
        left = left + scrollView.getScrollX();
        params.leftMargin = left;
        recyclerParent.addView(view, params);

        selectorView.setVisibility(GONE);

        // The pixel bounds become millisecond times here, so the range keeps the times from the
        // current strip width even if the strip later grows through appendVideo.
        TrimRange range = createTrimRange(left, left + bodyWidth);
        view.setTag(range);

        viewToRange.put(range, view);
        // The overlay, rather than the selector, now stands for the range; the selector field is
        // cleared and the hidden selector stays in scrollViewParent until removeFrameSelector is
        // called.
        selectorView = null;
        return view;

    }

    // 创建视频截取范围
    private TrimRange createTrimRange(int left, int right) {
        String trimFile = StoragePaths.OUTPUT_DIR + "pl-trim-" + System.currentTimeMillis() + ".mp4";
        long startTime = scrollXToTime(left);
        long endTime = scrollXToTime(right);
        TrimRange range = new TrimRange(startTime, endTime, trimFile);
        return range;

    }

    public TrimRange getFrameRange(View frameView) {
        // Works only for views made by createRangeView, whose tag is a TrimRange; any other tag
        // type throws ClassCastException.
        return (TrimRange) frameView.getTag();
    }

    public void alignSelector(FrameSelectorView selectorView, View frameView) {
        selectorView.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams frameParam = (RelativeLayout.LayoutParams) frameView.getLayoutParams();
        // Reverses the conversion in createRangeView: the overlay's strip x, minus the scroll
        // offset, gives its screen x, and the left handle's width is taken off so the selector
        // body lines up with the overlay.
        selectorView.setBodyLeft((int) (frameView.getX() - scrollView.getScrollX() - selectorView.getLeftHandlerWidth()));
        selectorView.setBodyWidth(frameView.getWidth());
    }

    public void removeFrameSelector(FrameSelectorView selector) {
        scrollViewParent.removeView(selector);
    }

    private class FrameViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public FrameViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }

    private class FrameAdapter extends RecyclerView.Adapter<FrameViewHolder> {

        @NonNull
        @Override
        public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_devide_frame, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
            // Blank and full cells are frameWidth wide; only a clip's final partial cell is
            // narrowed below.
            int width = frameWidth;
            // 首尾各3个空白占位
            if (position == 0 || position == 1 || position == 2
                    || position == getShowFrameCount() + 3
                    || position == getShowFrameCount() + 4
                    || position == getShowFrameCount() + 5) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, frameHeight);
                params.width = width;
                holder.thumbnail.setLayoutParams(params);
                holder.thumbnail.setImageBitmap(null);
                return;
            }
            // 根据位置计算时间戳
            // 减去3
            position -= 3;
            long timeUs = position * frameIntervalMs;  // 第一段
            int mediaIndex = -1;
            int subPosition = 0;
            int startPosition = 0;
            // subPosition is the running count of cells through clip i. Whenever the frame lies
            // beyond it, the frame belongs to a later clip and its offset is measured from that
            // boundary, so after the loop mediaIndex + 1 is the clip holding the frame. For
            // example, with clips of 7000 and 5000 ms at 3000 ms, frame 4 passes clip 0 (3 cells),
            // giving clip 1 and offset (4 - 3) * 3000 = 3000.
            for (int i = 0; i < durations.size(); i++) {

                subPosition += (int) Math.ceil((float) durations.get(i) / (float) frameIntervalMs);
                if (position > subPosition - 1) {
                    timeUs = (position - subPosition) * frameIntervalMs;  // 从第二段
                    mediaIndex = i;
                    startPosition = subPosition;
                }
            }
            // The index can run past the list only if position lies beyond every clip; the first
            // file is used in that case.
            if (mediaFiles.size() > mediaIndex + 1) {
                currentMediaFile = mediaFiles.get(mediaIndex + 1);
            } else {
                currentMediaFile = mediaFiles.get(0);
            }
            if (mediaIndex == -1) {
                // The cell straddles the clip's end, so its width is scaled to the time that
                // remains. For example, a 7000 ms clip at 3000 ms and 100 px makes cell 2 (1000 *
                // 100 / 3000) = 33 px wide.
                if ((frameIntervalMs * (position + 1) > durations.get(0)) && (frameIntervalMs * position < durations.get(0))) {
                    width = (int) ((durations.get(0) - frameIntervalMs * position) * frameWidth / frameIntervalMs);
                    partWidths.add(width);
                }
            } else {
                if ((frameIntervalMs * (position - startPosition + 1) > durations.get(mediaIndex + 1))
                        && (frameIntervalMs * (position - startPosition) < durations.get(mediaIndex + 1))) {
                    width = (int) ((durations.get(mediaIndex + 1) - frameIntervalMs * (position - startPosition)) * frameWidth / frameIntervalMs);
                    partWidths.add(width);
                }
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, frameHeight);
            params.width = width;
            holder.thumbnail.setLayoutParams(params);
            // 加载对应帧图片
            new FrameLoadTask(holder.thumbnail, timeUs, width, frameHeight, currentMediaFile, progressDialog, totalDuration, frameIntervalMs).execute();
        }


        @Override
        public int getItemCount() {
            // 首尾各留3个空白帧
            return getShowFrameCount() + 3 + 3;
        }
    }

    private static class FrameLoadTask extends AsyncTask<Void, Void, PLVideoFrame> {
        /**
         * Held weakly so that a pending decode does not keep a recycled or detached thumbnail view
         * alive.
         */
        private WeakReference<ImageView> imageRef;
        private long timeUs;
        private int width;
        private int height;
        private PLMediaFile mediaFile;
        private ProcessingDialog dialog;
        private Long totalDuration;
        private Long frameInterval;

        FrameLoadTask(ImageView imageView, long timeUs, int width, int height, PLMediaFile mediaFile, ProcessingDialog dialog, Long totalDurationV, Long frameIntervalV) {
            imageRef = new WeakReference<>(imageView);
            this.timeUs = timeUs;
            this.width = width;
            this.height = height;
            this.mediaFile = mediaFile;
            this.dialog = dialog;
            this.totalDuration = totalDurationV;
            this.frameInterval = frameIntervalV;
        }

        @Override
        protected PLVideoFrame doInBackground(Void... voids) {
            // 获取视频帧
            return mediaFile.getVideoFrameByTime(timeUs, true, width, height);
        }

        @Override
        protected void onPostExecute(PLVideoFrame frame) {
            super.onPostExecute(frame);
            ImageView targetView = imageRef.get();
            // Runs on the main thread. Progress is worked out from the end of this frame's
            // interval over the total duration, e.g. time 6000, interval 3000 and total 9000 give
            // 100.
            if (!dialog.isShowing()) {
                dialog.show();
            }
            dialog.setProgress((int) ((100 * (timeUs + frameInterval)) / totalDuration));
            // The dialog closes and the sticky event is posted only when a load lands exactly on
            // 100.
            if (dialog.getProgress() == 100) {
                dialog.dismiss();
                EventBus.getDefault().postSticky(new ValueHolder(20));
            }
            // The dialog is updated before this check, so progress still moves for cells whose
            // view has already gone.
            if (targetView == null) {
                return;
            }
            if (frame != null) {
                int degree = frame.getRotation();
                targetView.setImageBitmap(frame.toBitmap());
                // Rotates the view itself by the frame's rotation, so the bitmap appears upright.
                targetView.setRotation(degree);
            }
        }
    }

    private class ScrollSyncListener implements ObservableHorizontalScrollView.OnScrollListener {

        @Override
        public void onScrolled(ObservableHorizontalScrollView view, int l, int t, int oldl, int oldt, boolean isTriggeredByUser) {
            // 只有用户滑动才触发监听
            if (isTriggeredByUser && scrollListener != null) {
                // Scales the raw scroll offset by duration over strip length, without removing the
                // leading padding, e.g. l = 250, 10000 ms and 1000 px give 2500. The long product
                // is cast to int.
                int time = (int) ((l * totalDuration) / getTotalScrollLength());
                scrollListener.onTimeChanged(time);
                Log.d("CustomView", "time=" + time + "x=" + l);
            }
        }
    }
}
