/*
 * RecyclerView adapter that shows program entries, each bound into a ProgramViewHolder inflated
 * from program_item. Binding loads a cover image when the vod has a non-empty poster or default
 * poster and converts the start time to local HH:mm. It also switches between the live-stream
 * indicator and the time and duration views. An entry whose vod has a non-empty balancer, or is a
 * live stream, gets a white title and a hidden unavailable overlay. items is public, starts empty,
 * and is read directly by getItemCount and binding.
 */
package valvovia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil3.target.ImageViewTarget;

import com.belroro.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class ProgramListAdapter extends RecyclerView.Adapter {
    public List items = EmptyItemList.INSTANCE;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder pVar, int i) {
        ProgramViewHolder programViewHolder = (ProgramViewHolder) pVar;
        programViewHolder.getClass();
        List list = this.items;
        ProgramEntry programEntry = (ProgramEntry) list.get(i);
        View view = programViewHolder.unavailableOverlay;
        LinearLayout linearLayout = programViewHolder.liveStreamView;
        TextView textView = programViewHolder.programDurationView;
        TextView textView2 = programViewHolder.programTimeView;
        TextView textView3 = programViewHolder.programNameView;
        programEntry.getClass();
        Vod vod = programEntry.vod;
        String balancer;
        // z is true only when the vod exists and its balancer is non-empty. It is passed to the
        // click listener and, together with live-stream status, sets the title colour.
        boolean z = vod != null && (balancer = vod.getBalancer()) != null && balancer.length() > 0;
        String poster;
        String defaultPoster;
        // The image overlay is hidden (8 is GONE) when neither the poster nor the default poster
        // is a non-empty string. Otherwise an image load is started.
        if (((vod != null ? vod.getPoster() : null) == null || vod == null || (poster = vod.getPoster()) == null || poster.length() <= 0) && ((vod != null ? vod.getDefaultPoster() : null) == null || vod == null || (defaultPoster = vod.getDefaultPoster()) == null || defaultPoster.length() <= 0)) {
            View imageOverlay = programViewHolder.imageOverlayView;
            imageOverlay.getClass();
            imageOverlay.setVisibility(8);
        } else {
            ShapeableImageView shapeableImageView = programViewHolder.coverImage;
            shapeableImageView.getClass();
            String str = vod != null ? vod.getPoster() : null;
            // The request targets the cover image view, gets default options, and carries a
            // listener tied to this entry and holder. It is then enqueued on the store for that
            // view's context.
            ComponentContextHolder orCreateStore = ProviderHolder.getOrCreateStore(shapeableImageView.getContext());
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder(shapeableImageView.getContext());
            requestBuilder.data = str;
            requestBuilder.target = new ImageViewTarget(shapeableImageView);
            ImageRequestOptions.applyDefaults(requestBuilder);
            requestBuilder.listener = new CoverImageListener(programEntry, programViewHolder, programViewHolder);
            orCreateStore.enqueue(requestBuilder.build());
        }
        textView3.setText(programEntry.title);
        String str2 = programEntry.startDtIso8601;
        str2.getClass();
        // Start time arrives as UTC ISO-8601 and is shown as local HH:mm
        String convertTime = "";
        // The pattern's Z requires a numeric offset such as +0000 in the string. If parsing fails,
        // the stack trace is printed and the time text stays empty.
        try {
            DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
            isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = isoFormat.parse(str2);
            if (date != null) {
                DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                timeFormat.setTimeZone(TimeZone.getDefault());
                convertTime = timeFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView2.setText(convertTime);
        // With no vod, the duration text is left empty.
        textView.setText(vod != null ? String.valueOf(vod.getDuration()) + " мин" : "");
        // With no vod, null is set, which leaves the age text empty.
        programViewHolder.ageRestrictionsView.setText(vod != null ? vod.getAgeRestriction() : null);
        programViewHolder.itemView.setOnClickListener(new ProgramClickListener(z, programEntry, 1));
        // A live-stream vod shows the live indicator and hides time and duration; any other entry
        // does the reverse. Here 0 is VISIBLE and 8 is GONE.
        if (vod == null || !vod.isLiveStream()) {
            linearLayout.getClass();
            linearLayout.setVisibility(8);
            textView.setVisibility(0);
            textView2.setVisibility(0);
        } else {
            linearLayout.getClass();
            linearLayout.setVisibility(0);
            textView.setVisibility(8);
            textView2.setVisibility(8);
        }
        // Entries that are available or live get the white title and no overlay. All others get
        // the disabled colour with the unavailable overlay shown.
        if (z || (vod != null && vod.isLiveStream())) {
            textView3.setTextColor(StateFlowFactory.getColor(programViewHolder.itemView.getContext(), R.color.white));
            view.getClass();
            view.setVisibility(8);
        } else {
            textView3.setTextColor(StateFlowFactory.getColor(programViewHolder.itemView.getContext(), R.color.disable_color));
            view.getClass();
            view.setVisibility(0);
        }
        programViewHolder.itemView.setOnFocusChangeListener(new FocusListener(3, programViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.program_item, viewGroup, false);
        return new ProgramViewHolder(Objects.requireNonNull(inflate));
    }

    /**
     * Each view is looked up once when the holder is created, so repeated binds reuse these
     * references.
     */
    public static final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public static final int viewTypeVersion = 0;
        public final ShapeableImageView coverImage;
        public final TextView ageRestrictionsView;
        public final TextView programDurationView;
        public final TextView programNameView;
        public final TextView programTimeView;
        public final FrameLayout unavailableOverlay;
        public final LinearLayout liveStreamView;
        public final ShapeableImageView imageStrokeView;
        public final View imageOverlayView;
        public final ImageView vodPlayButton;

        public ProgramViewHolder(View view) {
            super(view);
            this.coverImage = (ShapeableImageView) view.findViewById(R.id.coverImage);
            this.programTimeView = (TextView) view.findViewById(R.id.programTime);
            this.ageRestrictionsView = (TextView) view.findViewById(R.id.ageRestrictions);
            this.programDurationView = (TextView) view.findViewById(R.id.programDuration);
            this.programNameView = (TextView) view.findViewById(R.id.programName);
            this.vodPlayButton = (ImageView) view.findViewById(R.id.vodPlayButton);
            this.unavailableOverlay = (FrameLayout) view.findViewById(R.id.unavailableOverlay);
            this.liveStreamView = (LinearLayout) view.findViewById(R.id.liveStream);
            this.imageStrokeView = (ShapeableImageView) view.findViewById(R.id.imageStroke);
            this.imageOverlayView = view.findViewById(R.id.imageOverlay);
        }
    }
}
