/*
 * Static data-binding adapters that let layout XML set view properties, listeners and image
 * sources through custom or redefined attributes. Data binding calls the matching method whenever
 * a bound expression changes. When several methods share an attribute, it chooses among them by
 * the view class and the value type, which is how the Integer, int and Drawable variants of
 * app:srcCompat coexist. Most methods forward straight to one view setter. The rest add rules such
 * as treating resource id 0 as nothing to set, resolving resources per API level, and wiring focus
 * or drawer callbacks that hold on to the bound validator or lambdas.
 */
package com.solledor.android.app.utils;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solledor.android.app.R;
import com.solledor.android.app.ui.adapters.BatteryQuantityAdapter;
import com.solledor.android.app.utils.views.BatteryViewItem;
import com.solledor.android.app.utils.views.BetterImageView;
import com.solledor.android.app.utils.views.BetterTextView;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

public class BindingAdapters {

    @BindingAdapter("android:minHeight")
    public static void setMinHeight(View view, int minimumHeight) {
        view.setMinimumHeight(minimumHeight);
    }

    @BindingAdapter("android:imeOptions")
    public static void setImeOptions(EditText view, int imeOptions) {
        // Takes EditorInfo IME_ constants such as IME_ACTION_DONE, which choose the keyboard's
        // action key.
        view.setImeOptions(imeOptions);
    }

    @BindingAdapter("android:layout_centerInParent")
    public static void setCenterInParent(View view, boolean isInParent) {
        // The cast requires the view's parent to be a RelativeLayout; params of any other kind
        // throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // RelativeLayout reads a rule value of -1 (the same value as MATCH_PARENT and
        // RelativeLayout.TRUE) as on and 0 as off, so binding false clears the centering rule.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,isInParent ? ViewGroup.LayoutParams.MATCH_PARENT : 0);
    }

    @BindingAdapter("app:strikeThrough")
    public static void applyStrikeThrough(TextView view, boolean strikeThrough) {
        // OR-ing in the flag, or AND-ing with its complement, changes only strike-through and
        // keeps every other paint flag, such as anti-aliasing, as it was.
        if (strikeThrough)
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        else
            view.setPaintFlags(view.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    @BindingAdapter("app:onRefreshListener")
    public static void setOnRefreshListener(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        view.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Shares its name with the refresh adapter above; data binding tells the two apart by the view
     * type.
     */
    @BindingAdapter("app:onNavigationItemSelectedListener")
    public static void setOnRefreshListener(BottomNavigationView view, BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener) {
        view.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
    }

    @BindingAdapter("app:imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        if (imageUrl != null)
            if (imageUrl.contains("file://")) {
                int id = view.getContext().getResources().getIdentifier(imageUrl.replace("file://",""), "drawable", view.getContext().getPackageName());
                // On a miss, the original string, prefix included, goes to Glide instead.
                if (id != 0) {
                    view.setImageResource(id);
                    view.invalidate();
                }
                else
                    Glide.with(view.getContext()).load(imageUrl).into(view);
            }else
                Glide.with(view.getContext()).load(imageUrl).into(view);

        else
            Glide.with(view.getContext()).load((String)null).into(view);

    }

    /**
     * Integer-placeholder variant of the int one further down; this one ties the Glide request to
     * the view's own context rather than the application context.
     */
    @BindingAdapter({"app:imageUrl", "app:placeholder"})
    public static void loadImage(ImageView view, String imageUrl, @DrawableRes Integer placeholder) {
        Glide.with(view.getContext())
                .load(imageUrl)
                .apply(new RequestOptions().placeholder(placeholder))
                .into(view);
    }

    @BindingAdapter("app:background")
    public static void bindBackground(View view, @NonNull Integer background) {
        int COLOR_TYPE_FIRST = 28;
        int COLOR_TYPE_LAST = 31;

        TypedValue typedValue = new TypedValue();
        if (typedValue.type >= COLOR_TYPE_FIRST && typedValue.type <= COLOR_TYPE_LAST) {
            if (background == 0)
                view.setBackgroundResource(background);
            else
                view.setBackgroundColor(view.getContext().getResources().getColor(background));
        }else
            view.setBackgroundResource(background);
    }

    @BindingAdapter("app:srcCompat")
    public static void bindSrcCompat(ImageView imageView, @NonNull Integer src) {
        // Resource id 0 means no image, so the view keeps whatever drawable it already shows.
        if (src != 0)
            imageView.setImageDrawable(UtilsMain.getVectorDrawable(imageView.getContext(), src));
    }

    @BindingAdapter("app:srcCompat")
    public static void bindSrcCompat2(BetterImageView betterImageView, @NonNull Integer src) {
        // Same rule for BetterImageView; the explicit null check also guards the unboxing of a
        // missing value.
        if (src != null && src != 0)
            betterImageView.setImageDrawable(UtilsMain.getVectorDrawable(betterImageView.getContext(), src));
    }

    @BindingAdapter("android:text")
    public static void bindText(TextView textView, @NonNull Integer resid) {
        // An id of 0 leaves the current text untouched instead of calling setText with an invalid
        // resource.
        if (resid != 0)
            textView.setText(resid);
    }

    @BindingAdapter({"app:srcCompat", "android:tint"})
    public static void bindSrcCompat(ImageView imageView, @NonNull Integer src, @NonNull Integer tintColor) {
        if (src != 0) {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views that load the same resource.
            Drawable drawable = UtilsMain.getVectorDrawable(imageView.getContext(), src).mutate();
            // tintColor is a color resource id and is resolved to a color int before tinting.
            DrawableCompat.setTint(drawable, imageView.getContext().getResources().getColor(tintColor));
            imageView.setImageDrawable(drawable);
        }
    }

    @BindingAdapter("android:drawableLeft")
    public static void bindDrawableLeft(TextView textView, int icon) {
        // Replaces all four compound drawables, so any top, right or bottom icon set earlier is
        // cleared; drawableRight below does the same to the left slot.
        textView.setCompoundDrawablesWithIntrinsicBounds(UtilsMain.getVectorDrawable(textView.getContext(), icon), null, null, null);
    }

    @BindingAdapter("android:drawableRight")
    public static void bindDrawableRight(TextView textView, int icon) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, UtilsMain.getVectorDrawable(textView.getContext(), icon), null);
    }

    @BindingAdapter("android:layout_height")
    public static void setLayoutHeight(View view, int height) {
        // getLayoutParams must not be null here, so the view needs params from inflation or a
        // parent; writing them back through setLayoutParams schedules a new layout pass.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    @BindingAdapter("app:onTouch")
    public static void setOnTouchListener(View v, View.OnTouchListener onTouchListener) {
        // The listener's return value decides whether the touch is consumed before the view's own
        // touch handling.
        v.setOnTouchListener(onTouchListener);
    }

    @BindingAdapter("android:visibility")
    public static void setVisibility(View v, boolean value) {
        // Maps the boolean to VISIBLE or GONE, so false also frees the view's layout space.
        v.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("android:typeface")
    public static void setTypeface(TextView view, int fontFamily) {
        // fontFamily is used as a style constant such as Typeface.BOLD; with a null typeface,
        // TextView picks the default typeface in that style.
        view.setTypeface(null, fontFamily);
    }

    @BindingAdapter(value = {"app:spannableString"})
    public static void setAndroidText(BetterTextView textView, Object o) {
        // Spannable content gets LinkMovementMethod so its clickable spans respond to taps; plain
        // strings keep the current movement method, and values of any other type are ignored.
        if (o instanceof SpannableString) {
            textView.setText((SpannableString) o);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (o instanceof String) {
            textView.setText((String) o);
        }
    }

    @BindingAdapter("android:layout_marginRight")
    public static void setLayoutMarginRight(View textView, int marginRight) {
        // The cast needs MarginLayoutParams; the null check skips views that have no params yet.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.rightMargin = marginRight;
        }
    }

    @BindingAdapter("android:layout_marginRight")
    public static void setLayoutMarginRight(View textView, float marginRight) {
        // Float overloads accept dimension expressions and truncate them, so 12.7f becomes a
        // 12-pixel margin.
        setLayoutMarginRight(textView, (int)marginRight);
    }

    @BindingAdapter("android:layout_marginLeft")
    public static void setLayoutMarginLeft(View textView, int marginLeft) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.leftMargin = marginLeft;
        }
    }

    @BindingAdapter("android:layout_marginLeft")
    public static void setLayoutMarginLeft(View textView, float marginLeft) {
        setLayoutMarginLeft(textView, (int)marginLeft);
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setLayoutMarginTop(View textView, float marginTop) {
        // The top margin has only a float variant and truncates inline, as the other float
        // overloads do.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = (int)marginTop;
        }
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setLayoutMarginBottom(View textView, int marginBottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.bottomMargin = marginBottom;
        }
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setLayoutMarginBottom(View textView, float marginBottom) {
        setLayoutMarginBottom(textView, (int)marginBottom);
    }

    @BindingAdapter("android:rotation")
    public static void animateSetRotation(View view, float rotation) {
        // Animates to the absolute angle rather than jumping, so binding 180 after 0 turns the
        // view half a turn; a newer value replaces the target of the running rotation.
        view.animate().rotation(rotation);
    }

    @BindingAdapter("app:activated")
    public static void setActivated(View v, boolean value) {
        // The activated state selects the state_activated entries in the view's drawables and
        // color lists.
        v.setActivated(value);
    }

    @BindingAdapter("app:color")
    public static void setColor(SwipeRefreshLayout view, @ColorInt int color) {
        // Expects a resolved ARGB color, not a color resource id.
        view.setColorSchemeColors(color);
    }

    @BindingAdapter("app:onNavigationUp")
    public static void setNavigationUp(Toolbar view, View.OnClickListener onClickListener) {
        // Handles taps on the toolbar's navigation (up) icon.
        view.setNavigationOnClickListener(onClickListener);
    }

    /**
     * Convenience method to invert the visibility of a view. If passed in a visibility of
     * Visibility.GONE or Visibility.INVISIBLE will change the view's visibility to
     * Visibility.VISIBLE otherwise if the current visibility is Visibility.VISIBLE
     * will change the visibility to Visibility.GONE
     *
     * @param v          The view to change visibility on
     * @param visibility The current visibility of target
     */
    @BindingAdapter("app:invertVisibility")
    public static void setInvertedVisibility(View v, int visibility) {
        // The bound value is the visibility of some other view; values other than the three
        // constants leave v unchanged.
        switch (visibility) {
            case View.VISIBLE:
                v.setVisibility(View.GONE);
                break;
            case View.INVISIBLE:
            case View.GONE:
                v.setVisibility(View.VISIBLE);
                break;
        }
    }

    @BindingAdapter("app:invertInVisibility")
    public static void setInvertedInVisibility(View v, int visibility) {
        // Like the method above, but it hides with INVISIBLE, so v keeps its layout space.
        switch (visibility) {
            case View.VISIBLE:
                v.setVisibility(View.INVISIBLE);
                break;
            case View.INVISIBLE:
            case View.GONE:
                v.setVisibility(View.VISIBLE);
                break;
        }
    }

    @BindingAdapter("app:animateLayoutChanging")
    public static void setAnimateLayoutChanges(ViewGroup viewGroup, boolean value) {
        // enableTransitionType exists from API 16, so older devices get no change at all.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            // A new LayoutTransition starts with add and remove animations on and CHANGING off,
            // which is why CHANGING is toggled explicitly below.
            if (layoutTransition == null) {
                layoutTransition = new LayoutTransition();
                viewGroup.setLayoutTransition(layoutTransition);
            }
            if (value) {
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
            } else {
                layoutTransition.disableTransitionType(LayoutTransition.CHANGING);
            }
        }
    }

    @BindingAdapter("app:layout_width")
    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Same as android:layout_height, but for width and under an app: attribute.
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("app:refreshVisible")
    public static void setRefreshVisible(SwipeRefreshLayout view, boolean value) {
        // true shows the refresh spinner and false hides it; setting it this way does not call the
        // refresh listener.
        view.setRefreshing(value);
    }

    @BindingAdapter("android:enable")
    public static void bindSeekbarEnable(SeekBar view, boolean value) {
        // Bound under the name android:enable, which is a different attribute from
        // android:enabled.
        view.setEnabled(value);
    }

    @BindingAdapter(
            requireAll = false,
            value = {"android:onDrawerSlide", "android:onDrawerOpened", "android:onDrawerClosed", "android:onDrawerStateChanged"}
    )
    public static void setDrawerLayoutListeners(DrawerLayout view, Consumer<Float> onDrawerSlide, Runnable onDrawerOpened,
                                                Runnable onDrawerClosed, Consumer<Integer> onDrawerStateChanged) {
        // requireAll = false lets a layout bind any subset of the four callbacks; unset ones
        // arrive as null, hence the null check in each method.
        view.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (onDrawerSlide != null) {
                    // slideOffset runs from 0 when the drawer is closed to 1 when it is fully
                    // open.
                    onDrawerSlide.accept(slideOffset);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (onDrawerOpened != null) {
                    onDrawerOpened.run();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (onDrawerClosed != null) {
                    onDrawerClosed.run();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                if (onDrawerStateChanged != null) {
                    // newState is one of DrawerLayout's STATE_ constants: idle, dragging or
                    // settling.
                    onDrawerStateChanged.accept(newState);
                }
            }
        });
    }

    @BindingAdapter("android:button")
    public static void setChecked(CompoundButton compoundButton, Drawable value) {
        // Sets the check-mark drawable of the compound button.
        compoundButton.setButtonDrawable(value);
    }

    /**
     * A named abstract type for a callback that takes an Integer and a Long, so code can declare
     * that shape without spelling out BiConsumer's type arguments.
     */
    public abstract static class ItemSelectedListener implements BiConsumer<Integer, Long> {
    }

    @SuppressLint("NewApi")
    @BindingAdapter(
            requireAll = false,
            value = {"app:backgroundTint"}
    )
    public static void setAppCompatBackgroundTintListeners(AppCompatSpinner appCompatSpinner, int color) {
        Context context = appCompatSpinner.getContext();
        // color is a color state list resource id. API 23 and later resolve it against the
        // context's theme so themed attributes inside it work, while older APIs use the overload
        // without a theme. @SuppressLint covers the newer call behind the version check.
        ColorStateList colorStateList = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getResources().getColorStateList(color, context.getTheme())
                : context.getResources().getColorStateList(color);
        appCompatSpinner.setSupportBackgroundTintList(colorStateList);
    }

    @BindingAdapter("app:pagerAdapter")
    public static void setChecked(ViewPager viewPager, PagerAdapter pagerAdapter) {
        viewPager.setAdapter(pagerAdapter);
    }

    @BindingAdapter("app:pageSelectedListener")
    public static void setChecked(ViewPager viewPager, ViewPager.OnPageChangeListener pageChangeListener) {
        // Adds rather than sets, so the ViewPager keeps every listener bound this way.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @BindingAdapter("app:spinnerAdapter")
    public static void setSpinnerAdapter(AppCompatSpinner appCompatSpinner, ArrayAdapter arrayAdapter){
        appCompatSpinner.setAdapter(arrayAdapter);
    }

    @BindingAdapter("app:batterySpinnerAdapter")
    public static void setBatteryQuantityAdapter(AppCompatSpinner appCompatSpinner, BatteryQuantityAdapter arrayAdapter){
        appCompatSpinner.setAdapter(arrayAdapter);
    }

    @BindingAdapter("app:spinnerItemSelected")
    public static void setSpinnerItemSelectedListener(AppCompatSpinner appCompatSpinner, AdapterView.OnItemSelectedListener onItemSelectedListener){
        // Replaces any selection listener already set on the spinner.
        appCompatSpinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    @BindingAdapter("app:colorFilter")
    public static void setSpinnerAdapter(ImageView imageView, Integer colorRes){
        // The value goes to setColorFilter(int) as a color int, not a resource id, and it must be
        // non-null because it is unboxed.
        imageView.setColorFilter(colorRes);
    }

    @BindingAdapter("app:textValidator")
    public static void setBetterTextValidator(TextInputLayout textInputLayout, BetterTextValidator betterTextValidator) {
        // getEditText must return the layout's child field. Validation runs only when the field
        // loses focus, and this call replaces any focus listener already on the field.
        textInputLayout.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            // If focus is lost and view does not have focus
            if (!hasFocus) {
                String field = textInputLayout.getEditText().getText().toString();
                // A non-null result is the error message to show
                String m = betterTextValidator.validateText(field);
                // The error state shows the message and swaps in the red field background.
                if (m != null) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(m);
                    textInputLayout.getEditText().setBackgroundResource(R.drawable.edittext_red);
                } else {
                    // Clearing the error and then disabling it removes both the message and the
                    // space reserved for it.
                    textInputLayout.setError(null);
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.getEditText().setBackgroundResource(R.drawable.edittext_white);
                }
            }
        });

    }

    @BindingAdapter("app:transparentTextValidator")
    public static void setTransparentBetterTextValidator(TextInputLayout textInputLayout, BetterTextValidator betterTextValidator) {
        // Same flow as app:textValidator; the only difference is the transparent white background
        // restored when the text passes.
        textInputLayout.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            // If focus is lost and view does not have focus
            if (!hasFocus) {
                String field = textInputLayout.getEditText().getText().toString();
                // A non-null result is the error message to show
                String m = betterTextValidator.validateText(field);
                if (m != null) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(m);
                    textInputLayout.getEditText().setBackgroundResource(R.drawable.edittext_red);
                } else {
                    textInputLayout.setError(null);
                    textInputLayout.setErrorEnabled(false);
                    textInputLayout.getEditText().setBackgroundResource(R.drawable.edittext_white_transparent);
                }
            }
        });

    }

    @BindingAdapter("android:drawableBackground")
    public static void setDrawableBackground(View view, int drawable) {
        // drawable is a drawable resource id, resolved through the context's resources.
        view.setBackground(view.getContext().getResources().getDrawable(drawable));
    }

    @BindingAdapter("android:textColor")
    public static void setTextColor(TextView textView, int colorId) {
        // Despite the parameter name, the value is passed on as a color int, so a resource id must
        // be resolved first; android:compatTextColor below takes ids.
        textView.setTextColor(colorId);
    }

    @BindingAdapter("android:compatTextColor")
    public static void setCompatTextColor(TextView textView, int colorId) {
        // Positive values are treated as color resource ids, and 0 or negative values leave the
        // current color. API 23 and later use Context.getColor; earlier versions use
        // ContextCompat.
        if (colorId > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextColor(textView.getContext().getColor(colorId));
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorId));
            }
        }
    }

    @BindingAdapter("app:rangeTextView")
    public static void setRangeText(TextView textView, Boolean isInRange) {
        // Unboxing means the value must be non-null; true gives the in-range color and label,
        // false the out-of-range pair.
        if (isInRange) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.inRangeColor));
            textView.setText("In range");
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.outOfRange));
            textView.setText("Out of range");
        }
    }

    @BindingAdapter("android:setChecked")
    public static void setChecked(Switch switchView, boolean isChecked) {
        // Changing the state fires any checked-change listener already set on the switch.
        switchView.setChecked(isChecked);
    }

    @BindingAdapter("android:onCheckedListener")
    public static void setOnCheckedListener(SwitchCompat switchCompat, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Replaces any earlier checked-change listener on the switch.
        switchCompat.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @BindingAdapter("app:srcCompat")
    public static void bindSrcCompat(ImageView imageView, @DrawableRes int src) {
        // The int variant of app:srcCompat loads the resource directly, without the vector helper
        // used by the Integer variant; 0 keeps the current image.
        if (src != 0)
            imageView.setImageResource(src);
    }

    @BindingAdapter({"app:imageUrl", "app:placeholder"})
    public static void loadImage(ImageView view, String imageUrl, @DrawableRes int placeholder) {
        // Uses the application context, so the request is not tied to an activity's lifecycle.
        Glide.with(view.getContext().getApplicationContext())
                .load(imageUrl)
                .apply(new RequestOptions().placeholder(placeholder))
                .into(view);
    }

    @BindingAdapter({"app:imageUrl", "app:placeholder", "app:dontAnimate"})
    public static void loadImage(ImageView view, String imageUrl, @DrawableRes int placeholder, boolean dontAnimate) {
        // dontAnimate drops Glide's transition, so the image appears at once; otherwise this
        // matches the two-attribute version.
        if (dontAnimate) {
            Glide.with(view.getContext().getApplicationContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(placeholder).dontAnimate())
                    .into(view);
        } else {
            Glide.with(view.getContext().getApplicationContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(placeholder))
                    .into(view);
        }
    }

    @BindingAdapter("app:htmlText")
    public static void setHtmlText(TextView textView, String htmlText) {
        // Set before the text so that links produced from the HTML are tappable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        Spanned spannedResult;
        // API 24 and later need an explicit mode, and FROM_HTML_MODE_LEGACY matches the older
        // parser's block handling; ListTagHandler receives the tags the framework parser does not
        // handle itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedResult = Html.fromHtml(htmlText,
                    Html.FROM_HTML_MODE_LEGACY, null, new ListTagHandler());
        } else {
            spannedResult = Html.fromHtml(htmlText, null, new ListTagHandler());
        }
        textView.setText(spannedResult);
    }

    @BindingAdapter("android:src")
    public static void setImageResource(ImageView imageView, int resourceId) {
        // Resource 0 hides the view with GONE; any other id shows the view and sets the image, so
        // one binding controls both.
        if (resourceId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resourceId);
        }
    }

    @BindingAdapter("app:srcCompat")
    public static void bindSrcCompat(ImageView imageView, Drawable drawable) {
        // Drawable variant, for expressions that already produce a drawable rather than an id.
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("android:drawableLeft")
    public static void bindDrawableLeft(Button button, int icon) {
        // Button overload of drawableLeft; like the TextView one, it clears the other three
        // compound drawables.
        button.setCompoundDrawablesWithIntrinsicBounds(UtilsMain.getVectorDrawable(button.getContext(), icon), null, null, null);
    }

    @BindingAdapter("android:batteryType")
    public static void setBatteryType(TextView textView, int batteryType) {
        // batteryType is a string resource id, and 0 leaves the text unchanged. The result is the
        // battery_type label followed directly by that string, with no separator added.
        if (batteryType > 0) {
            textView.setText(textView.getContext().getString(R.string.battery_type) + textView.getContext().getResources().getString(batteryType));
        }
    }

    @BindingAdapter(value = "app:showBluetoothValue")
    public static void setBluetoothValue(BatteryViewItem batteryViewItem, String s) {
        // The String and CharSequence overloads let both kinds of expression bind without
        // conversion; each passes the value straight to the item.
        batteryViewItem.setValue(s);
    }

    @BindingAdapter(value = "app:showBluetoothValue")
    public static void setBluetoothValue(BatteryViewItem batteryViewItem, CharSequence s) {
        batteryViewItem.setValue(s);
    }

    @BindingAdapter(value = "app:addViewToContainer")
    public static void addViewToContainer(FrameLayout frameLayout, View view) {
        // Adds the view on every binding pass; a view that already has a parent makes addView
        // throw IllegalStateException.
        frameLayout.addView(view);
    }
}
