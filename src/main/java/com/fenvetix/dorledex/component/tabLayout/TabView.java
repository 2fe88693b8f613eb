/*
 * Renders one tab as an image stacked above a checkable text label, with the image switched
 * between checked and unchecked states. The constructor copies the builder's fields first and then
 * creates the image and label, so those fields choose what is shown. The setters for size, margin,
 * text size and color restyle the children already created and are meant to be called afterward,
 * as TabLayout.addTab does. setChecked either flips the image's own checked state or reloads a GIF
 * resource through Glide.
 */
package com.fenvetix.dorledex.component.tabLayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class TabView extends LinearLayout {
    /**
     * When nonzero, this takes precedence over checkImage, and the image switches by its checked
     * state instead of being reloaded.
     */
    private int imageStateResId = 0;
    /**
     * When nonzero, this takes precedence over the title string.
     */
    private int titleResId = 0;
    private String title = "";
    private CheckedImageView ivLogo;
    private CheckedTextView textView;
    /**
     * Used for the initial label size; setTextSize replaces it.
     */
    private int textSize = 10;
    /**
     * The default gap in dp below the image, used until setBottomMarginOfImage changes it.
     */
    private float bottomMarginOfImage = 4;
    private boolean isChecked;
    private CheckImage checkImage;

    public TabView(Context context, Builder builder) {
        this(context, null, builder);
    }

    private void initWithBuilder(Builder builder) {
        imageStateResId = builder.imageStateResId;
        titleResId = builder.titleResId;
        title = builder.title;
        checkImage = builder.checkImage;
    }

    private void loadImage(Context context, int resId, ImageView view, int placeholder) {
        try {
            // Loads the resource as an animated GIF, skipping the memory cache but caching on
            // disk, and shows the placeholder if loading fails.
            Glide.with(context).asGif().load(resId).skipMemoryCache(true).error(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                    // Returning false lets Glide handle the failure itself and show the error
                    // drawable.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                    if (gifDrawable instanceof GifDrawable) {
                        // Plays the animation once instead of looping, so a state switch shows a
                        // single transition.
                        gifDrawable.setLoopCount(1);
                    }
                    // Returning false lets Glide put the drawable into the view as usual.
                    return false;
                }
            }).into(view);

        } catch (Exception e) {
            // Load exceptions are only logged, and the view keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    public CheckedImageView getIvLogo() {
        return ivLogo;
    }

    public CheckedTextView getTextView() {
        return textView;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBottomMarginOfImage(float bottomMarginOfImage) {
        this.bottomMarginOfImage = bottomMarginOfImage;
        LayoutParams params = (LayoutParams) getIvLogo().getLayoutParams();
        // Converts dp to pixels for the current density and truncates; for example, 2 dp at
        // density 1.5 gives 3 px.
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMarginOfImage, getResources().getDisplayMetrics());
        getIvLogo().setLayoutParams(params);
    }

    public void setChecked(boolean checked) {
        // Only a change of state does any work, so a tab that starts unchecked ignores
        // setChecked(false) and keeps the unchecked image loaded in the constructor.
        if (isChecked != checked) {
            isChecked = checked;
            if (imageStateResId != 0) {
                getIvLogo().setChecked(isChecked());
            } else if (checkImage != null) {
                // The unchecked resource also serves as the error fallback for both states.
                loadImage(getContext(), isChecked() ? checkImage.getCheckedResId() : checkImage.getUnCheckedResId(), getIvLogo(), checkImage.getUnCheckedResId());
            }
            // The label's checked state lets a color state list pick its color.
            getTextView().setChecked(isChecked());
        }

    }

    public void setImageHeight(float imageHeight) {
        // Zero means WRAP_CONTENT; otherwise dp becomes pixels, so 26 dp at density 2 gives 52 px.
        float height = imageHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageHeight, getResources().getDisplayMetrics());
        LayoutParams lp = (LayoutParams) getIvLogo().getLayoutParams();
        lp.height = (int) height;
        getIvLogo().setLayoutParams(lp);
    }

    public void setImageWidth(float imageWidth) {
        float width = imageWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageWidth, getResources().getDisplayMetrics());
        LayoutParams lp = (LayoutParams) getIvLogo().getLayoutParams();
        lp.width = (int) width;
        getIvLogo().setLayoutParams(lp);
    }

    public void setTextColorStateResId(int textColorStateResId) {
        // Zero keeps the label's default color.
        if (textColorStateResId == 0) return;
        // The theme-aware overload is used from API 23, and the older one below it.
        ColorStateList csl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColorStateList(textColorStateResId, null) : getResources().getColorStateList(textColorStateResId);
        textView.setTextColor(csl);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public TabView(Context context, @Nullable AttributeSet attrs, Builder builder) {

        this(context, attrs, 0, builder);
    }

    public TabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, Builder builder) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Must run before the children are built, since the branches below read the copied fields.
        initWithBuilder(builder);
        ivLogo = new CheckedImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomMarginOfImage, getResources().getDisplayMetrics());
        addView(ivLogo, params);
        // A state resource is set once as a drawable. Otherwise, a CheckImage starts on its
        // unchecked frame, and with neither, the image stays empty.
        if (imageStateResId != 0) {
            ivLogo.setImageDrawable(ContextCompat.getDrawable(context, imageStateResId));
        } else {
            if (checkImage != null) {
                loadImage(context, checkImage.getUnCheckedResId(), ivLogo, checkImage.getUnCheckedResId());
            }

        }
        textView = new CheckedTextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (titleResId != 0) {
            textView.setText(titleResId);
        } else {
            textView.setText(title);
        }
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static class CheckImage {
        private int checkedResId;
        private int unCheckedResId;
        private int gifAnimateResId;

        public CheckImage(int checkedResId, int unCheckedResId) {
            this.checkedResId = checkedResId;
            this.unCheckedResId = unCheckedResId;
        }

        public int getCheckedResId() {
            return checkedResId;
        }

        public int getGifAnimateResId() {
            return gifAnimateResId;
        }

        public int getUnCheckedResId() {
            return unCheckedResId;
        }

        public void setCheckedResId(int checkedResId) {
            this.checkedResId = checkedResId;
        }

        public void setGifAnimateResId(int gifAnimateResId) {
            this.gifAnimateResId = gifAnimateResId;
        }

        public void setUnCheckedResId(int unCheckedResId) {
            this.unCheckedResId = unCheckedResId;
        }
    }

    public static class Builder {
        /**
         * Copied into the TabView when build runs; build makes a new view on each call.
         */
        private int imageStateResId = 0;
        private int titleResId = 0;
        private String title = "";
        private CheckImage checkImage;

        public TabView build(Context context) {
            return new TabView(context, this);
        }

        public Builder setCheckImage(CheckImage checkImage) {
            this.checkImage = checkImage;
            return this;
        }

        public Builder setImageStateResId(int imageStateResId) {
            this.imageStateResId = imageStateResId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }
    }
}
