/*
 * Ad overlay view that inflates its layout, finds its controls and gives each clickable one its
 * own OverlayClickListener. It is also a coroutine scope whose context is the default dispatcher
 * combined with a job created in the constructor. bindView uses that scope to start a load
 * coroutine on the main dispatcher for a given view.
 */
package valvovia;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belroro.R;

import kotlin.coroutines.CoroutineContext;

public final class VastOverlayView extends FrameLayout implements CoroutineScope {

    public final TextView adInfoText;

    public final ImageView adTuneButton;

    public VastActionListener actionListener;

    public final ImageView closeButton;

    public final TextView countdownText;

    public AlertDialog dialog;

    public final TextView eridText;

    /**
     * Default dispatcher plus the job created in the constructor; coroutines launched from this
     * scope run under that job.
     */
    public final CoroutineContext coroutineContext;

    public final TextView openAdButton;

    public final ImageView playButton;

    public final ProgressBar progressBar;

    /**
     * Set by bindView when given a non-null view. While it is non-null, further bindView calls
     * start nothing.
     */
    public kotlinx.coroutines.Job loadJob = null;

    public final VastOverlayView self = this;

    public final TextView skipButton;

    public final TextView titleText;

    public final View touchArea;

    public VastOverlayView(Context context) {
        super(context, null, 0);
        JobImpl job = JobFactory.newJob();
        this.coroutineContext = CoroutineDispatchers.DEFAULT.plus(job);
        LayoutInflater.from(context).inflate(R.layout.vast_overlay_v, this, true);
        View viewFindViewById = findViewById(R.id.skipAdV);
        this.skipButton = (TextView) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.closeAdV);
        this.closeButton = (ImageView) viewFindViewById2;
        // These two views may be absent from the layout, so their click listeners are attached
        // only when they are found.
        this.openAdButton = (TextView) findViewById(R.id.openAdV);
        this.adTuneButton = (ImageView) findViewById(R.id.adTuneV);
        View viewFindViewById3 = findViewById(R.id.playButtonV);
        this.playButton = (ImageView) viewFindViewById3;
        View viewFindViewById4 = findViewById(R.id.progressBarV);
        this.progressBar = (ProgressBar) viewFindViewById4;
        this.touchArea = findViewById(R.id.touchArea);
        View viewFindViewById5 = findViewById(R.id.txt_erid);
        this.eridText = (TextView) viewFindViewById5;
        View viewFindViewById6 = findViewById(R.id.adTitleV);
        this.titleText = (TextView) viewFindViewById6;
        this.countdownText = (TextView) findViewById(R.id.countdownTextV);
        View viewFindViewById7 = findViewById(R.id.txt_ad_info);
        this.adInfoText = (TextView) viewFindViewById7;
        // Each control gets its own OverlayClickListener, told apart only by the index passed in.
        this.skipButton.setOnClickListener(new OverlayClickListener(this, 0));
        this.closeButton.setOnClickListener(new OverlayClickListener(this, 1));
        TextView textView = this.openAdButton;
        if (textView != null) {
            textView.setOnClickListener(new OverlayClickListener(this, 2));
        }
        ImageView imageView = this.adTuneButton;
        if (imageView != null) {
            imageView.setOnClickListener(new OverlayClickListener(this, 3));
        }
        this.playButton.setOnClickListener(new OverlayClickListener(this, 4));
    }

    public final void bindView(View view) {
        // A null view or an already stored job makes the call a no-op, so a second call never
        // starts a second load while a job is held.
        if (this.loadJob == null && view != null) {
            DefaultDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
            // Runs SuspendBranch with the view and this overlay on the main dispatcher, replacing
            // the scope's default dispatcher but keeping the scope's job.
            this.loadJob = CoroutineBuilders.launch(this, MainDispatcherHolder.DISPATCHER, null, new SuspendBranch(view, this, null, 4), 2);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public View getView() {
        return this.self;
    }

    public void setActionListener(VastActionListener vastActionListener) {
        this.actionListener = vastActionListener;
    }
}
