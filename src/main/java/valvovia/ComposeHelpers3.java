/*
 * Collects static helpers of three kinds: view utilities that tint and enable a
 * CheckableImageButton inside a TextInputLayout; mapping helpers that erase reflected types to a
 * class, convert auth enums, and turn playback arguments and product lists into display models;
 * and composable functions for onboarding, profile, showcase and purchase screens. The product
 * helpers feed each other: buildPurchaseOptions groups products and calls withButtonLabels for the
 * single-item cases, and the resulting ProductItem objects are drawn by ResponsiveProductList,
 * which picks ProductList or ProductGrid. The composables share one protocol with the Composer.
 * Each opens a restart group, folds per-parameter change bits into a dirty mask, runs or skips its
 * body, closes the group and hands the scope a restart lambda built from its arguments. Remembered
 * values are read by position inside each group, so adding, removing or moving a remember step
 * shifts which slot every later read lands on.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.belroro.R;
import com.belroro.compose.main.MainActivity;
import com.belroro.compose.onboarding.online.OnBoardingOnlineViewModel;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.authsdk.YandexAuthException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;
import com.belroro.repositories.models.VideoType;
import kotlin.collections.MapsKt;

/**
 * Abstract with only static members, so it works purely as a holder and is not instantiated
 * directly.
 */
public abstract class ComposeHelpers3 {

    /**
     * Tints the button's drawable from iconColor. A null or stateless color list is applied as is.
     * A stateful one is resolved once against the combined drawable states of the layout and the
     * button, then applied as a single-color list, so the tint follows the layout's state (for
     * example focused) as well as the button's. With no drawable nothing is tinted or set, because
     * null equals null at the final check.
     */
    public static void tintEndIcon(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList iconColor, PorterDuff.Mode iconMode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
            if (iconColor == null || !iconColor.isStateful()) {
                drawable.setTintList(iconColor);
            } else {
                // Layout states come first and button states after them; getColorForState matches
                // against the whole merged array and falls back to the default color when no state
                // set matches.
                int[] drawableState = textInputLayout.getDrawableState();
                int[] buttonState = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                // Worked example: 3 layout states and 2 button states give a 5-slot array; copyOf
                // fills slots 0 to 2 and pads the rest with zeros, which the arraycopy then
                // overwrites at slots 3 and 4.
                int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + buttonState.length);
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
                drawable.setTintList(ColorStateList.valueOf(iconColor.getColorForState(mergedState, iconColor.getDefaultColor())));
            }
            // A null mode leaves the drawable's current tint mode untouched; only the tint list is
            // replaced.
            if (iconMode != null) {
                drawable.setTintMode(iconMode);
            }
        }
        // The image is set again only when mutate returned a new object, so a drawable that was
        // already mutable is not re-assigned to the button.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Returns the position of alignmentLine for layoutNode. A value already in the node's measure
     * result wins, and a null entry there is read as Integer.MIN_VALUE. Otherwise the child is
     * asked, and a MIN_VALUE from it is passed straight back. For a line the child does provide,
     * the node is placed again with both placing flags raised, and the child's offset along the
     * relevant axis is added to the child's value.
     */
    public static final int getAlignmentLine(LayoutNode layoutNode, AlignmentLine alignmentLine) {
        // A child is required; AssertUtils.fail is called with a message naming the node when it
        // is absent.
        LayoutNode child = layoutNode.getChild();
        if (child == null) {
            AssertUtils.fail("Child of " + layoutNode + " cannot be null when calculating alignment line");
        }
        // containsKey is checked before get so that a key mapped to null is told apart from a key
        // that is missing, which would go on to ask the child.
        if (layoutNode.getMeasureResult().getAlignmentLines().containsKey(alignmentLine)) {
            Integer num = (Integer) layoutNode.getMeasureResult().getAlignmentLines().get(alignmentLine);
            return num != null ? num.intValue() : Integer.MIN_VALUE;
        }
        int position = child.calculateAlignmentLine(alignmentLine);
        if (position == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // Both flags are raised only for the duration of replace and lowered right after, so
        // ordinary placements that follow do not run in alignment mode.
        child.isShallowPlacing = true;
        layoutNode.isPlacingForAlignment = true;
        layoutNode.replace();
        child.isShallowPlacing = false;
        layoutNode.isPlacingForAlignment = false;
        // the child position packs x in the high and y in the low 32 bits
        return position + ((int) (alignmentLine instanceof HorizontalAlignmentLine ? child.getPosition() & 4294967295L : child.getPosition() >> 32));
    }

    /**
     * Hands errorMessage to ThrowHelper.throwIllegalArgumentMessage when test is false and does
     * nothing when it is true; the message is built by the caller even when the check passes.
     */
    public static void checkState(String errorMessage, boolean test) {
        if (!test) {
            ThrowHelper.throwIllegalArgumentMessage(errorMessage);
        }
    }

    /**
     * Delegates to requireNonNullWithMessage with a fixed message, for call sites that have no
     * message of their own.
     */
    public static void requireNonNull(Object obj) {
        requireNonNullWithMessage(obj, "Argument must not be null");
    }

    /**
     * Passes str to CoroutineErrors.throwNull only when obj is null; a non-null obj returns
     * without effect.
     */
    public static void requireNonNullWithMessage(Object obj, String str) {
        if (obj == null) {
            CoroutineErrors.throwNull(str);
        }
    }

    /**
     * Maps an integer index to an ImageView.ScaleType: 0 to 3 give the four FIT values, 5 gives
     * CENTER_CROP and 6 gives CENTER_INSIDE. Index 4 and every value outside 0 to 6, negatives
     * included, fall through both switches to CENTER; for example 4, 7 and -1 all give CENTER.
     */
    public static ImageView.ScaleType toScaleType(int index) {
        switch (index) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            default:
                // Reached for every index other than 0 to 3; only 5 and 6 have their own branches
                // here, everything else ends at CENTER.
                switch (index) {
                    case 5:
                        return ImageView.ScaleType.CENTER_CROP;
                    case 6:
                        return ImageView.ScaleType.CENTER_INSIDE;
                    default:
                        return ImageView.ScaleType.CENTER;
                }
        }
    }

    /**
     * Builds a TypeSubstitution that maps each type constructor of classInfo's type parameters to
     * a projection of the default type of the matching type parameter in otherClassInfo, pairing
     * them by position. zip stops at the shorter list, so 3 parameters on one side and 2 on the
     * other put only the first 2 pairs into the map. If two constructors were equal, toMap would
     * keep the later pair.
     */
    public static final TypeSubstitution mergeClassMembers(ClassInfo classInfo, ClassInfo otherClassInfo) {
        classInfo.getTypeParameters().size();
        otherClassInfo.getTypeParameters().size();
        List typeParameters = classInfo.getTypeParameters();
        Iterable parameters = (Iterable) typeParameters;
        // The value from collectionSizeOrDefault is only the initial capacity of the list; it does
        // not limit how many constructors are added.
        ArrayList constructors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
        for (TypeParameterInfo parameter : (Iterable<TypeParameterInfo>) parameters) {
            constructors.add(parameter.getTypeConstructor());
        }
        List otherTypeParameters = otherClassInfo.getTypeParameters();
        Iterable otherParameters = (Iterable) otherTypeParameters;
        // Each default type is wrapped in a new TypeProjectionInfo, one per type parameter of
        // otherClassInfo, in declaration order.
        ArrayList projections = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(otherParameters, 10));
        for (TypeParameterInfo parameter : (Iterable<TypeParameterInfo>) otherParameters) {
            SimpleTypeInfo defaultType = parameter.getDefaultType();
            projections.add(new TypeProjectionInfo(defaultType));
        }
        // zip pairs element i of constructors with element i of projections; the map built from
        // those pairs is the substitution passed to TypeSubstitution.
        Map map = MapsKt.toMap(CollectionsKt.zip(constructors, projections));
        return new TypeSubstitution(1, map);
    }

    /**
     * Erases a classifier to a class. A class is returned as is. For a type parameter, the upper
     * bounds are scanned for the first whose declaration is a class other than an interface or
     * annotation class; without one the first bound is used, and with no bounds the class of
     * Object. A chosen bound is erased again through typeToErasedClass, which comes back here when
     * that bound is itself a type parameter. Any other classifier goes to TypeErrors.throwForType.
     */
    public static final KClassInfo toErasedClass(ClassifierInfo classifier) {
        if (classifier instanceof KClassInfo) {
            return (KClassInfo) classifier;
        }
        Object chosen = null;
        if (classifier instanceof TypeParameterClassifier) {
            LazyValue upperBoundsValue = ((TypeParameterImpl) (TypeParameterClassifier) classifier).upperBounds;
            List upperBounds = (List) upperBoundsValue.invoke();
            for (Object bound : upperBounds) {
                TypeInfo boundType = (TypeInfo) bound;
                ClassifierDescriptorInfo descriptor = ((TypeImpl) boundType).kotlinType.getConstructor().getDeclarationDescriptor();
                ClassInfo classInfo = descriptor instanceof ClassInfo ? (ClassInfo) descriptor : null;
                // Example: bounds Comparable<T> and Number give Number, because Comparable's kind
                // is INTERFACE. A bound whose descriptor is not a ClassInfo, such as another type
                // parameter, is also passed over by this loop.
                if (classInfo != null && classInfo.getKind() != ClassKind.INTERFACE && classInfo.getKind() != ClassKind.ANNOTATION_CLASS) {
                    chosen = bound;
                    break;
                }
            }
            TypeInfo erasedBound = (TypeInfo) chosen;
            // When every bound is an interface, an annotation or not a class, the first bound is
            // used, so a parameter bounded only by Runnable erases to Runnable.
            if (erasedBound == null) {
                erasedBound = (TypeInfo) CollectionsKt.firstOrNull(upperBounds);
            }
            if (erasedBound != null) {
                return typeToErasedClass(erasedBound);
            }
            // Reached only when the bound list is empty; the parameter then erases to Object.
            return ClassHasher.INSTANCE.getKotlinClass(Object.class);
        }
        // Classifiers that are neither classes nor type parameters are reported here with the type
        // in the message.
        TypeErrors.throwForType(classifier, "Cannot calculate JVM erasure for type: ");
        return null;
    }

    /**
     * Erases a type by way of its classifier; a type without a classifier is reported through
     * TypeErrors.throwForType with the same message that toErasedClass uses.
     */
    public static final KClassInfo typeToErasedClass(TypeInfo type) {
        ClassifierInfo classifier = type.getClassifier();
        if (classifier != null) {
            return toErasedClass(classifier);
        }
        TypeErrors.throwForType(type, "Cannot calculate JVM erasure for type: ");
        return null;
    }

    /**
     * Returns PackageInfo.getLongVersionCode, available from API level 28, which carries the major
     * version code in the upper 32 bits and the version code in the lower 32.
     */
    public static long getVersionCodeLong(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    /**
     * Reads a Parcelable extra under str and returns it only when it is an instance of cls. From
     * API 34 the typed lookup is handed to CompatUtils; on older releases the untyped
     * getParcelableExtra result is filtered with isInstance.
     */
    public static Object getParcelableExtraCompat(Intent intent, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return CompatUtils.getParcelableExtraCompat(intent, str, cls);
        }
        Parcelable parcelableExtra = intent.getParcelableExtra(str);
        // isInstance is false for null, so a missing extra and an extra of another class both come
        // back as null without a separate check.
        if (cls.isInstance(parcelableExtra)) {
            return parcelableExtra;
        }
        return null;
    }

    /**
     * Reads the auth error extra stored under com.yandex.authsdk.EXTRA_ERROR and returns it only
     * when it is a YandexAuthException; any other value, or no value, gives null. From API 34 the
     * lookup is left to CompatUtils.getAuthErrorExtra.
     */
    public static Serializable getSerializableErrorExtra(Intent intent) {
        if (Build.VERSION.SDK_INT >= 34) {
            return CompatUtils.getAuthErrorExtra(intent);
        }
        Class<YandexAuthException> errorClass = YandexAuthException.class;
        Serializable serializableExtra = intent.getSerializableExtra("com.yandex.authsdk.EXTRA_ERROR");
        // The same isInstance filter as in getParcelableExtraCompat turns both a missing and a
        // mistyped extra into null.
        if (errorClass.isInstance(serializableExtra)) {
            return serializableExtra;
        }
        return null;
    }

    /**
     * Reads the isTablet flag of the ThemeSettings provided through LocalThemeSettings; because it
     * calls consume, it must run during composition, and the caller then depends on that local.
     */
    public static boolean isTabletLayout(Composer composer) {
        return ((ThemeSettings) composer.consume(LocalThemeSettings.LOCAL)).isTablet;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null
               && "content".equals(uri.getScheme())
               && "media".equals(uri.getAuthority());
    }

    /**
     * Same lookup as isTabletLayout but reads the isCompact flag; likewise only callable during
     * composition.
     */
    public static boolean isCompactLayout(Composer composer) {
        return ((ThemeSettings) composer.consume(LocalThemeSettings.LOCAL)).isCompact;
    }

    /**
     * Always throws an IllegalArgumentException whose message quotes the key str; it never returns
     * normally.
     */
    public static final void throwMissingSavedState(String str) {
        throw new IllegalArgumentException(StringFormatter.concat("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    /**
     * Maps the account type to its SDK vendor. Unknown maps to null, so callers must handle a null
     * result. Any other constant goes to throwNoWhenBranch, and a null accountType throws
     * NullPointerException at the switch.
     */
    public static final SdkVendor toAuthProvider(AuthAccountType accountType) {
        switch (accountType) {
            case Yandex:
                return SdkVendor.Yandex;
            case Google:
                return SdkVendor.Google;
            case Unknown:
                return null;
            default:
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
    }

    /**
     * Resolves the purchases header for a purchase kind code. Traced through the nesting: 1 and 4
     * give the rent header, 2 and 5 give the forever header, 0 and 3 give the subscription header,
     * and any other code gives an empty string. Resources come from the Context read from a
     * composition local, so this must be called during composition.
     */
    public static final String getPurchaseHeaderText(int purchaseKind, Composer composer) {
        Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getResources();
        // A kind of 0 skips this whole block and reaches the subscription return at the end.
        if (purchaseKind != 0) {
            if (purchaseKind == 1) {
                return resources.getString(R.string.settings_purchases_rent_header);
            }
            if (purchaseKind == 2) {
                return resources.getString(R.string.settings_purchases_forever_header);
            }
            // A kind of 3 fails this test, leaves the block and also reaches the subscription
            // return.
            if (purchaseKind != 3) {
                if (purchaseKind != 4) {
                    if (purchaseKind != 5) {
                        return "";
                    }
                    return resources.getString(R.string.settings_purchases_forever_header);
                }
                return resources.getString(R.string.settings_purchases_rent_header);
            }
        }
        return resources.getString(R.string.settings_purchases_subscription_header);
    }

    /**
     * Applies the color that iconColor gives for the merged layout and button states as a
     * single-color tint. Unlike tintEndIcon, it does nothing for a missing drawable or a null or
     * stateless color list, sets no tint mode, and always puts the mutated drawable back into the
     * button.
     */
    public static void tintIconForState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList iconColor) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() == null || iconColor == null || !iconColor.isStateful()) {
            return;
        }
        int[] drawableState = textInputLayout.getDrawableState();
        int[] buttonState = checkableImageButton.getDrawableState();
        int length = drawableState.length;
        // Layout states first and button states after, as in tintEndIcon, so both helpers resolve
        // the color against the same combined state.
        int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + buttonState.length);
        System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
        int colorForState = iconColor.getColorForState(mergedState, iconColor.getDefaultColor());
        Drawable mutated = drawable.mutate();
        mutated.setTintList(ColorStateList.valueOf(colorForState));
        checkableImageButton.setImageDrawable(mutated);
    }

    /**
     * Sets the button's interaction flags from its listeners. It is focusable when it has a click
     * listener or a long-click listener is given, clickable and pressable only with click
     * listeners, and long-clickable only with a non-null onLongClickListener. Only the presence of
     * onLongClickListener is read; the listener itself is not attached here. Example: no click
     * listener but a long-click listener gives focusable and long-clickable, not clickable.
     */
    public static void updateClickableState(CheckableImageButton button, View.OnLongClickListener onLongClickListener) {
        boolean hasClickListeners = button.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        boolean focusable = hasClickListeners || hasLongClickListener;
        button.setFocusable(focusable);
        button.setClickable(hasClickListeners);
        button.setPressable(hasClickListeners);
        button.setLongClickable(hasLongClickListener);
        // Accessibility importance 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES and 2 is
        // IMPORTANT_FOR_ACCESSIBILITY_NO, so a button with no listener at all is hidden from
        // accessibility services.
        button.setImportantForAccessibility(focusable ? 1 : 2);
    }

    /**
     * Maps an SDK vendor to its provider kind one to one; constants other than Yandex and Google
     * reach throwNoWhenBranch, and a null vendor throws NullPointerException at the switch.
     */
    public static final AuthProviderKind toAuthProviderKind(SdkVendor sdkVendor) {
        switch (sdkVendor) {
            case Yandex:
                return AuthProviderKind.Yandex;
            case Google:
                return AuthProviderKind.Google;
            default:
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
    }

    /**
     * Copies a playback argument into a PlayBackEntity field by field. Only the nested download
     * record is converted: its uuid string becomes a UUID, its timestamps become Date objects, and
     * the live status is wrapped in a LiveBroadcast. The PlayBackEntity constructor is positional,
     * so the argument order below must match its parameter order exactly; swapping two longs such
     * as position and introStartPosition would compile and silently mix them.
     */
    public static final PlayBackEntity toProfileModel(PlayBackArg playBackArg) {
        long videoId = playBackArg.getVideoId();
        long episodeId = playBackArg.getEpisodeId();
        Map manifestQuality = playBackArg.getManifestQuality();
        String licenseUrl = playBackArg.getLicenseUrl();
        String licenseKey = playBackArg.getLicenseKey();
        String title = playBackArg.getTitle();
        int seasonNumber = playBackArg.getSeasonNumber();
        long seasonId = playBackArg.getSeasonId();
        int episodeNumber = playBackArg.getEpisodeNumber();
        String episodeTitle = playBackArg.getEpisodeTitle();
        VideoType contentType = playBackArg.getType();
        MetadataSource metadataSource = playBackArg.getRootType();
        long position = playBackArg.getPosition();
        long introStartPosition = playBackArg.getIntroStartPosition();
        long introEndPosition = playBackArg.getIntroEndPosition();
        long finalTitresStartPosition = playBackArg.getFinalTitresStartPosition();
        double duration = playBackArg.getDuration();
        String freezeFrame = playBackArg.getFreezeFrame();
        Map downloadLinks = playBackArg.getDownloadLinks();
        boolean isFromCache = playBackArg.isFromCache();
        boolean rusSubtitles = playBackArg.getRusSubtitles();
        String thumbUrl = playBackArg.getThumbUrl();
        // download is read field by field below, so getPlayBackDownload must return a record here;
        // a null one throws NullPointerException at the uuid read.
        PlayBackDownloadArg download = playBackArg.getPlayBackDownload();
        // UUID.fromString throws IllegalArgumentException for a string not in UUID form, so a
        // malformed uuid stops the whole conversion.
        UUID uuidFromString = UUID.fromString(download.uuid);
        // createdAt, updatedAt and expiresAt go to Date(long), which reads them as milliseconds
        // since the epoch; expiresIn is passed through unchanged.
        DefaultSettings downloadInfo = new DefaultSettings(download.downloadId, download.contentId, download.episodeId, uuidFromString, download.name, download.licenseType, download.sizeBytes, download.isCompleted, new Date(download.createdAt), download.expiresIn, new Date(download.updatedAt), new Date(download.expiresAt));
        return new PlayBackEntity(videoId, episodeId,
                                  manifestQuality, licenseUrl, licenseKey, title, seasonNumber, seasonId, episodeNumber, episodeTitle, contentType, metadataSource, position, introStartPosition, introEndPosition, finalTitresStartPosition, duration, freezeFrame,
                                  downloadLinks, isFromCache, rusSubtitles, thumbUrl, downloadInfo,
                                  playBackArg.getAgeRestrictions(), playBackArg.getRightsHolder(), new LiveBroadcast(playBackArg.getLiveStatus()),
                                  playBackArg.getShowSmokingAlert(), playBackArg.getShowDrugsAlert(), playBackArg.getTrailerId());
    }

    /**
     * Keeps the tooltip only on a focusable button and clears it with null otherwise, so it has to
     * run after the focusable flag is settled, for example after updateClickableState.
     */
    public static void setTooltipIfFocusable(CheckableImageButton button, CharSequence charSequence) {
        if (!button.isFocusable()) {
            charSequence = null;
        }
        button.setTooltipText(charSequence);
    }

    /**
     * Folds a list of products of one license type into a single ProductItem for display.
     * Subscription and Forever read the first product and so need at least one. A single product,
     * or for subscriptions a single tariff across all products, is passed to withButtonLabels.
     * Otherwise Subscription reuses the first product's labels with every product attached, and
     * Forever builds its own title, description, price and button text. Several rentals give a
     * bare item carrying only the products, and other license types give ProductItem.EMPTY.
     */
    public static ProductItem buildPurchaseOptions(ArrayList products, PurchaseType licenseType, StringResolver strings) {
        // One Boolean per product is collected in list order; only the count of true values is
        // used below.
        ArrayList purchasedFlags = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(products, 10));
        Iterator iterator = products.iterator();
        while (iterator.hasNext()) {
            purchasedFlags.add(Boolean.valueOf(((ProductItem) iterator.next()).isPurchased));
        }
        ArrayList purchasedOnly = new ArrayList<>();
        for (Object flag : purchasedFlags) {
            if ((Boolean) flag) {
                purchasedOnly.add(flag);
            }
        }
        // Example: three products with two purchased give 2 against 3, so allPurchased is false;
        // an empty list gives 0 against 0 and therefore true.
        boolean allPurchased = purchasedOnly.size() == products.size();
        switch (licenseType) {
            // Tariffs of all products are pooled, so two products with one tariff each count as
            // two and take the multi-product path.
            case Subscription: {
                ArrayList tariffs = new ArrayList<>();
                Iterator productIterator = products.iterator();
                while (productIterator.hasNext()) {
                    ListUtils2.addAll((Iterable) ((ProductItem) productIterator.next()).product.tariffs, tariffs);
                }
                if (tariffs.size() == 1) {
                    return withButtonLabels((ProductItem) CollectionsKt.first(products), strings);
                }
                // With several tariffs, or none, the first product is still labeled, so an empty
                // products list throws NoSuchElementException here; the copy then attaches the
                // content of every product.
                ProductItem labeled = withButtonLabels((ProductItem) CollectionsKt.first(products), strings);
                ArrayList contents = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(products, 10));
                Iterator contentIterator = products.iterator();
                while (contentIterator.hasNext()) {
                    contents.add(((ProductItem) contentIterator.next()).product);
                }
                return ProductItem.copy$default(labeled, null, null, null, null, false, false, contents, 3071);
            }
            case Forever: {
                // One product needs no merging and keeps its own labels through withButtonLabels.
                if (products.size() == 1) {
                    return withButtonLabels((ProductItem) CollectionsKt.first(products), strings);
                }
                // The sorted copy decides which product the result is built on; products keeps its
                // original order, and the title and description below look at the first unsorted
                // product.
                List sorted = CollectionsKt.sortedWith(products, new ContentComparator(23));
                VideoType firstType = ((ProductItem) CollectionsKt.first(products)).videoType;
                VideoType movie = VideoType.MOVIE;
                String title;
                // Any type other than MOVIE and TV_MOVIE counts as a series for the title wording.
                if (firstType != movie && ((ProductItem) CollectionsKt.first(products)).videoType != VideoType.TV_MOVIE) {
                    title = ((ResourceStringResolver) strings).getString(R.string.suitable_product_multi_serial_forever_title, new Object[0]);
                } else {
                    title = ((ResourceStringResolver) strings).getString(R.string.suitable_product_multi_movie_forever_title, new Object[0]);
                }
                String price = "";
                String description;
                // Precedence for the description: all purchased wins, then a series gets the
                // series description, and a movie with something left to buy gets an empty
                // description.
                if (allPurchased) {
                    description = ((ResourceStringResolver) strings).getString(R.string.suitable_product_multi_serial_forever_purchased, new Object[0]);
                } else if (((ProductItem) CollectionsKt.first(products)).videoType != movie
                        && ((ProductItem) CollectionsKt.first(products)).videoType != VideoType.TV_MOVIE) {
                    description = ((ResourceStringResolver) strings).getString(R.string.suitable_product_multi_serial_forever_desc, new Object[0]);
                } else {
                    description = "";
                }
                // Only products not yet bought contribute tariffs, so the advertised price is one
                // the user can still pay.
                ArrayList notPurchased = new ArrayList<>();
                Iterator productIterator = products.iterator();
                while (productIterator.hasNext()) {
                    Object item = productIterator.next();
                    if (!((ProductItem) item).isPurchased) {
                        notPurchased.add(item);
                    }
                }
                ArrayList tariffs = new ArrayList<>();
                for (ProductItem item : (ArrayList<ProductItem>) notPurchased) {
                    ListUtils2.addAll((Iterable) item.product.tariffs, tariffs);
                }
                // cheapest tariff among the products not purchased yet
                Iterator tariffIterator = tariffs.iterator();
                Object cheapest;
                if (!tariffIterator.hasNext()) {
                    cheapest = null;
                } else {
                    cheapest = tariffIterator.next();
                    // A single tariff is taken without computing its price. With more, the strict
                    // greater-than keeps the earliest tariff on a tie; prices 300, 200, 200 pick
                    // the second tariff.
                    if (tariffIterator.hasNext()) {
                        long minValue = ComposeScreens.priceValue((ProductTariff) cheapest);
                        do {
                            Object candidate = tariffIterator.next();
                            long value = ComposeScreens.priceValue((ProductTariff) candidate);
                            if (minValue > value) {
                                cheapest = candidate;
                                minValue = value;
                            }
                        } while (tariffIterator.hasNext());
                    }
                }
                ProductTariff cheapestTariff = (ProductTariff) cheapest;
                // When every product is purchased there are no tariffs, cheapest stays null and
                // price remains the empty string.
                if (cheapestTariff != null) {
                    price = ComposeScreens.formatPrice(cheapestTariff);
                }
                int size = sorted.size();
                ArrayList purchasedSorted = new ArrayList<>();
                for (Object item : (Iterable) sorted) {
                    if (((ProductItem) item).isPurchased) {
                        purchasedSorted.add(item);
                    }
                }
                String priceLabel;
                // Example: four sorted products with one purchased leave three to buy, so the
                // price is shown in the from format; exactly one left to buy shows the bare price.
                if (size - purchasedSorted.size() > 1) {
                    priceLabel = ((ResourceStringResolver) strings).getString(R.string.suitable_product_multi_serial_forever_price_from, new Object[]{price});
                } else {
                    priceLabel = price;
                }
                ProductItem firstSorted = (ProductItem) CollectionsKt.first(sorted);
                // The button text always uses the from format with the cheapest price, even when
                // only one product remains or the price is empty.
                String buttonText = ((ResourceStringResolver) strings).getString(R.string.suitable_product_multi_serial_forever_price_from1, new Object[]{price});
                ArrayList contents = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(products, 10));
                Iterator contentIterator = products.iterator();
                while (contentIterator.hasNext()) {
                    contents.add(((ProductItem) contentIterator.next()).product);
                }
                // The result is a copy of the first sorted product carrying the computed texts,
                // the allPurchased flag, and the content of every product in original order.
                return ProductItem.copy$default(firstSorted, title, description, buttonText, priceLabel, allPurchased, false, contents, 2928);
            }
            case Rent: {
                // A single rental keeps its own labels. An empty list does not throw here and
                // gives an item with an empty contents list.
                if (products.size() == 1) {
                    return withButtonLabels((ProductItem) CollectionsKt.first(products), strings);
                }
                ArrayList contents = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(products, 10));
                Iterator contentIterator = products.iterator();
                while (contentIterator.hasNext()) {
                    contents.add(((ProductItem) contentIterator.next()).product);
                }
                // Several rentals give an item with no texts of its own, only the contents of
                // every product in list order.
                return new ProductItem(null, null, null, null, null, null, null, false, false, contents, 3071);
            }
            default:
                // License types outside the three handled cases all produce the shared EMPTY item.
                return ProductItem.EMPTY;
        }
    }

    /**
     * Fills in the texts of one product for display. An empty title or description falls back to
     * that of the wrapped product, and price is the formatted first tariff or an empty string. The
     * button text, and for purchased items the title and description, then depend on the license
     * type. Movies and TV movies get movie wording and every other type gets series wording.
     */
    public static ProductItem withButtonLabels(ProductItem productItem, StringResolver stringResolver) {
        String title = productItem.title;
        VideoType contentType = productItem.videoType;
        boolean isPurchased = productItem.isPurchased;
        ContentItem2 product = productItem.product;
        // length() is called directly, so title and description must be non-null; only an empty
        // string triggers the fallback.
        if (title.length() == 0) {
            title = product.title;
        }
        String description = productItem.description;
        if (description.length() == 0) {
            description = product.description;
        }
        List tariffs = product.tariffs;
        ProductTariff firstTariff = (ProductTariff) CollectionsKt.firstOrNull(tariffs);
        String buttonText = "";
        // Only the first tariff sets price, even when cheaper ones follow; the subscription branch
        // searches for the cheapest separately for its button.
        String price = firstTariff != null ? ComposeScreens.formatPrice(firstTariff) : "";
        // singleTariff is cleared only in the subscription branch, and only that branch reads it.
        boolean singleTariff = true;
        switch (productItem.licenseType) {
            case Subscription:
                if (tariffs.size() != 1) {
                    singleTariff = false;
                }
                // Button precedence for an unpurchased subscription: free trial first, then a
                // single tariff with its price, then a from label with the cheapest tariff.
                if (!isPurchased) {
                    if (productItem.isFreeTrialEnabled) {
                        buttonText = ((ResourceStringResolver) stringResolver).getString(R.string.suitable_product_btn_subscription_trial, new Object[0]);
                    } else if (singleTariff) {
                        buttonText = ((ResourceStringResolver) stringResolver).getString(R.string.suitable_product_btn_subscription, new Object[]{price});
                    } else {
                        // cheapest tariff of this product
                        Iterator iterator = ((Iterable) tariffs).iterator();
                        Object cheapest;
                        // With no tariffs, cheapest is null, buttonText stays empty and the from
                        // label is formatted with an empty price.
                        if (!iterator.hasNext()) {
                            cheapest = null;
                        } else {
                            cheapest = iterator.next();
                            if (iterator.hasNext()) {
                                long minValue = ComposeScreens.priceValue((ProductTariff) cheapest);
                                do {
                                    Object candidate = iterator.next();
                                    long value = ComposeScreens.priceValue((ProductTariff) candidate);
                                    // The strict comparison keeps the first of equally priced
                                    // tariffs.
                                    if (minValue > value) {
                                        cheapest = candidate;
                                        minValue = value;
                                    }
                                } while (iterator.hasNext());
                            }
                        }
                        ProductTariff cheapestTariff = (ProductTariff) cheapest;
                        if (cheapestTariff != null) {
                            buttonText = ComposeScreens.formatPrice(cheapestTariff);
                        }
                        buttonText = ((ResourceStringResolver) stringResolver).getString(R.string.suitable_product_btn_subscription_from, new Object[]{buttonText});
                    }
                }
                // A purchased subscription keeps an empty button text and takes the included
                // wording for its title and a shared purchased description.
                if (isPurchased) {
                    if (contentType != VideoType.MOVIE && contentType != VideoType.TV_MOVIE) {
                        title = ((ResourceStringResolver) stringResolver).getString(R.string.suitable_product_multi_subscription_purchased_included_serial, new Object[0]);
                    } else {
                        title = ((ResourceStringResolver) stringResolver).getString(R.string.suitable_product_multi_subscription_purchased_included_movie, new Object[0]);
                    }
                    description = ((ResourceStringResolver) stringResolver).getString(R.string.suitable_product_multi_subscription_purchased, new Object[0]);
                }
                break;
            case Forever: {
                ResourceStringResolver resolver = (ResourceStringResolver) stringResolver;
                // The forever button is set whether or not the item is purchased, always with the
                // first tariff's price.
                buttonText = resolver.getString(R.string.suitable_product_btn_forever, new Object[]{price});
                if (isPurchased) {
                    title = contentType != VideoType.MOVIE && contentType != VideoType.TV_MOVIE
                            ? resolver.getString(R.string.suitable_product_multi_serial_forever_purchased_title)
                            : resolver.getString(R.string.suitable_product_multi_movie_forever_purchased_title);
                    description = contentType != VideoType.MOVIE && contentType != VideoType.TV_MOVIE
                            ? resolver.getString(R.string.suitable_product_multi_serial_forever_purchased)
                            : resolver.getString(R.string.suitable_product_multi_movie_forever_purchased);
                }
                break;
            }
            case Rent: {
                ResourceStringResolver resolver = (ResourceStringResolver) stringResolver;
                // Rent sets its button the same way; a purchased rental shares one description for
                // movies and series and differs only in the title.
                buttonText = resolver.getString(R.string.suitable_product_btn_rent, new Object[]{price});
                if (isPurchased) {
                    if (contentType != VideoType.MOVIE && contentType != VideoType.TV_MOVIE) {
                        title = resolver.getString(R.string.suitable_product_multi_serial_rent_purchased_title);
                    } else {
                        title = resolver.getString(R.string.suitable_product_multi_movie_rent_purchased_title);
                    }
                    description = resolver.getString(R.string.suitable_product_multi_rent_purchased);
                }
                break;
            }
            // Any other license type keeps the fallback title and description and an empty button
            // text.
            default:
                break;
        }
        // The computed title, description, button text and first-tariff price are passed to
        // ProductItem.copy$default on the original item.
        return ProductItem.copy$default(productItem, title, description, buttonText, price, false, false, null, 8176);
    }

    /**
     * Wraps one content item as a ProductItem. It uses the item's own title, the first tariff's
     * price both inside the formatted label and as the plain price, and the item's video type,
     * license type and purchase flag. A purchased item shows the series purchased description
     * instead of its own. The label is formatted with an empty price when the item has no tariffs.
     */
    public static ProductItem toSuitableProduct(ContentItem2 contentItem2, StringResolver stringResolver) {
        ProductTariff productTariff = (ProductTariff) CollectionsKt.firstOrNull(contentItem2.tariffs);
        String price = productTariff != null ? ComposeScreens.formatPrice(productTariff) : "";
        String title = contentItem2.title;
        String productDescription;
        if (contentItem2.isPurchased) {
            productDescription = ((ResourceStringResolver) stringResolver).getString(R.string.suitable_product_multi_serial_forever_purchased, new Object[0]);
        } else {
            productDescription = contentItem2.description;
        }
        String priceLabel = ((ResourceStringResolver) stringResolver).getString(R.string.suitable_product_multi_serial_forever_price, new Object[]{price});
        VideoType videoType = contentItem2.videoType;
        PurchaseType licenseType = contentItem2.getLicense().licenseType;
        boolean isPurchased = contentItem2.isPurchased;
        return new ProductItem(title, productDescription, priceLabel, price, contentItem2, videoType, licenseType, isPurchased, false, null, 7936);
    }

    /**
     * Draws the onboarding video for state and, when state.showActions is set, the two action
     * buttons under the same modifier. All three callbacks are remembered ActionCallback objects
     * wrapping onAction. They are rebuilt only when onAction is reported changed or the slot is
     * still empty, so recompositions with the same onAction hand identical instances to the
     * children and let them skip.
     */
    public static final void OnboardingStateContent(OnboardingState state, Function1 onAction, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1941703468);
        int dirty;
        // Each parameter owns three bits of changed: state in bits 1 to 3, onAction in bits 4 to
        // 6, modifier in bits 7 to 9. A slot the caller left at zero is computed here, 4 meaning
        // changed and 2 unchanged. The value 8 in a slot selects the identity comparison of
        // changedInstance instead of equals.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, all three slots unchanged. The body can be skipped only in that
        // case with bit 0 clear, and shouldExecute decides from there.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean isPlaying = state.isPlaying;
            MediaPlayer2 player = state.player;
            // 32 in the onAction slot means onAction changed; each callback below is rebuilt in
            // that case or when its slot is empty.
            int actionBits = dirty & 0x70;
            // rememberedValue reads the next slot of the current group, so the three reads in this
            // function must keep their order from one composition to the next.
            Object onVideoAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (actionBits == 32 || onVideoAction == empty) {
                onVideoAction = new ActionCallback(onAction, 2);
                composer.updateRememberedValue(onVideoAction);
            }
            // dirty >> 6 & 0xe moves the modifier slot from bits 7 to 9 into bits 1 to 3, the
            // first slot of OnboardingVideo; a changed modifier, 256, arrives there as 4.
            ComposeScreens4.OnboardingVideo(modifier, isPlaying, player, (Function0) onVideoAction, composer, dirty >> 6 & 0xe);
            // Both branches open a replace group with its own key, so toggling showActions swaps
            // that group's content instead of reading the other branch's remembered slots.
            if (state.showActions) {
                composer.startReplaceGroup(668864998);
                Object onFirst = composer.rememberedValue();
                if (actionBits == 32 || onFirst == empty) {
                    onFirst = new ActionCallback(onAction, 3);
                    composer.updateRememberedValue(onFirst);
                }
                Object onSecond = composer.rememberedValue();
                if (actionBits == 32 || onSecond == empty) {
                    onSecond = new ActionCallback(onAction, 4);
                    composer.updateRememberedValue(onSecond);
                }
                // dirty & 0x380 passes the modifier slot as is, because modifier is also the third
                // parameter of OnboardingActions.
                ProductComposables.OnboardingActions((Function0) onFirst, (Function0) onSecond, modifier, composer, dirty & 0x380);
                composer.end(false);
            } else {
                composer.startReplaceGroup(669095638);
                composer.end(false);
            }
        } else {
            // Skipping leaves the content emitted by the previous run in place.
            composer.skipToGroupEnd();
        }
        // The restart lambda is built from the original arguments and the caller's changed value,
        // not dirty, so a restart recomputes the slots itself.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new RestartLambda(changed, 18, state, onAction, modifier);
        }
    }

    /**
     * Shows the items of a showcase line as a horizontal lazy list with remembered list state,
     * 16dp content padding and 8dp spacing. The row content, a LazyRowContent holding the line, is
     * rebuilt only when the line is reported changed.
     */
    public static final void ProfileDetails(ShowcaseLine2 showcaseLine2, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(861070590);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(showcaseLine2) : composer.changedInstance(showcaseLine2)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // 18 is 2 + 16, both slots unchanged; with bit 0 clear the body may be skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ContentRepository2 listState = ImageStyleDefaults.rememberListState(0, composer, 0, 3);
            ContentPadding contentPadding = PaddingModifiers.paddingValues(2, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F);
            float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            ColumnInsets horizontalArrangement = new ColumnInsets(spacing, true, new SpacingAlignment(4));
            // The line counts as changed when its slot says 4, or when the slot carries the 8 flag
            // and an identity comparison finds a new instance.
            boolean lineChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(showcaseLine2);
            Object rowContent = composer.rememberedValue();
            if (lineChanged || rowContent == Composer.Companion.getEmpty()) {
                rowContent = new LazyRowContent(25, showcaseLine2);
                composer.updateRememberedValue(rowContent);
            }
            // dirty >> 3 & 0xe shifts the modifier slot from bits 4 to 6 to bits 1 to 3, because
            // modifier is the first parameter of lazyRow.
            ErrorSupport.lazyRow(modifier, listState, contentPadding, horizontalArrangement, null, null, false, null, (Function1) rowContent, composer, dirty >> 3 & 0xe, 488);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ShowcaseRestartLambda(showcaseLine2, modifier, changed, 1);
        }
    }

    /**
     * Lays out every item of a showcase line in one non-lazy row with 8dp spacing and 16dp
     * padding, emitting the row's layout node directly. Each item draws itself through its Content
     * method and gets an ItemClickHandler holding the line and its index.
     */
    public static final void ProfileGroupList(ShowcaseLine2 showcaseLine2, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1148323029);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(showcaseLine2) : composer.changedInstance(showcaseLine2)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            ColumnInsets horizontalArrangement = new ColumnInsets(spacing, true, new SpacingAlignment(4));
            Modifier rowModifier = PaddingModifiers.paddingSymmetric(modifier, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 2);
            BoxPolicy rowPolicy = BoxPolicyHolder.rowMeasurePolicy(horizontalArrangement, MultiTypeHelper.HORIZONTAL_START, composer, 0);
            // The node setup that follows recurs in every inline layout of this class. A node is
            // created only while the composer is inserting; otherwise the existing node is reused.
            // Then the measure policy, composition locals, compound key hash and modifier are
            // written to it in that order.
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // inserting is true the first time this node is composed; in later compositions
            // useNode moves on to the node created then.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            composer.startReplaceGroup(-2110292204);
            // indexOf returns the first equal element, so items that compare equal all report the
            // index of the first of them to their click handlers.
            for (ContentItem3 contentItem3 : (List<ContentItem3>) showcaseLine2.items) {
                contentItem3.Content(showcaseLine2.layoutType, new ItemClickHandler(showcaseLine2, showcaseLine2.items.indexOf(contentItem3)), new FloatFlagSpec(1.0F, true), composer, 64);
            }
            // end(false) closes the replace group around the loop, and end(true) closes the row
            // node opened by startReusableNode.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ShowcaseRestartLambda(showcaseLine2, modifier, changed, 0);
        }
    }

    /**
     * Draws the player of playerUiState in a background box: ShowcaseContent sized from the
     * tracked video size and scale mode, with a full-size loading overlay while isLoading is set.
     * Nothing is drawn when the state has no player. A PlayerTimelineTracker is remembered once
     * and handed to two launched effects. One is keyed on the player and rebuilt for a new tracker
     * or player; the other is keyed on the constant FALSE.
     */
    public static final void ProfileAvatar(PlayerUiState playerUiState, Modifier modifier, Composer composer, int changed) {
        // The player is read before the restart group opens; the null check and both effects use
        // this same value.
        MediaPlayer2 mediaPlayer = playerUiState.player;
        composer.startRestartGroup(916658348);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(playerUiState) : composer.changedInstance(playerUiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            boolean fitToScreen = playerUiState.videoSettings.fitToScreen;
            // With no player, the restart group is closed here and the function returns after
            // registering its restart lambda, so none of the box below is emitted.
            if (mediaPlayer == null) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope = new PlayerRestartLambda(playerUiState, modifier, changed, 0);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1006141136);
            composer.startReplaceGroup(2097651363);
            Object trackerValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The tracker is created on first composition with no key, so it survives a change of
            // player; the effect block below is what gets rebuilt then.
            if (trackerValue == empty) {
                trackerValue = new PlayerTimelineTracker();
                composer.updateRememberedValue(trackerValue);
            }
            PlayerTimelineTracker tracker = (PlayerTimelineTracker) trackerValue;
            composer.end(false);
            composer.startReplaceGroup(2097653782);
            boolean playerChanged = composer.changedInstance(tracker) | composer.changedInstance(mediaPlayer);
            Object playerEffect = composer.rememberedValue();
            Modifier sizeModifier = null;
            if (playerChanged || playerEffect == empty) {
                playerEffect = new DownloadPlanBlock(tracker, mediaPlayer, null, 23);
                composer.updateRememberedValue(playerEffect);
            }
            Function2 playerBlock = (Function2) playerEffect;
            composer.end(false);
            // The player is the effect key, and the remembered block is rebuilt whenever tracker
            // or player differ by identity.
            CoroutineScopeKt.launchedEffect(mediaPlayer, playerBlock, composer);
            Boolean effectKey = Boolean.FALSE;
            composer.startReplaceGroup(2097656206);
            boolean trackerChanged = composer.changedInstance(tracker) | composer.changedBoolean(false);
            Object resetEffect = composer.rememberedValue();
            if (trackerChanged || resetEffect == empty) {
                resetEffect = new SuspendTask4(tracker, null, 23);
                composer.updateRememberedValue(resetEffect);
            }
            Function2 resetBlock = (Function2) resetEffect;
            composer.end(false);
            // The key is the constant FALSE, and the block is rebuilt only for a new tracker,
            // which itself is remembered once.
            CoroutineScopeKt.launchedEffect(effectKey, resetBlock, composer);
            composer.end(false);
            // The scale state is recreated whenever fitToScreen changes, holding FIT_SCALE for
            // true and CROP_SCALE for false.
            boolean fitChanged = composer.changedBoolean(fitToScreen);
            Object scaleValue = composer.rememberedValue();
            if (fitChanged || scaleValue == empty) {
                scaleValue = Assertions2.mutableStateOf(fitToScreen ? EmptyMarker7.FIT_SCALE : EmptyMarker7.CROP_SCALE);
                composer.updateRememberedValue(scaleValue);
            }
            FloatStateSource scaleState = (MutableValue) scaleValue;
            Modifier boxModifier = StateFlowFactory.background(modifier, ColorTokens.BACKGROUND, AlignmentTokens.RECTANGLE_SHAPE);
            AlignmentBox boxPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(MultiTypeHelper.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, boxModifier);
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            composer.startReplaceGroup(686681233);
            // Until the tracker holds a video size the video gets plain Modifier.Companion. After
            // that it fills the box, wraps its content and is laid out by a VideoSizeLayout
            // remembered on density, video size and scale mode.
            PlayerState2 playerState = (PlayerState2) tracker.videoSize.getValue();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier videoModifier;
            if (playerState != null) {
                ScaleMode scaleMode = (ScaleMode) scaleState.getValue();
                PlayerState2 currentState = (PlayerState2) tracker.videoSize.getValue();
                composer.startReplaceGroup(-363477779);
                Density density = (Density) composer.consume(LocalDensity.LOCAL);
                Modifier filled = SizeModifiers.wrapContentSize(SizeKt.fillMaxSize(modifierCompanion, 1.0F), null, 3);
                // videoSize is read a second time; if this read is null, sizeModifier stays null
                // and filled is used alone.
                if (currentState != null) {
                    long videoSize = currentState.size;
                    composer.startReplaceGroup(-1859173400);
                    boolean layoutChanged = composer.changed(density) | composer.changedLong(videoSize) | composer.changed(scaleMode);
                    Object layoutValue = composer.rememberedValue();
                    if (layoutChanged || layoutValue == empty) {
                        layoutValue = new VideoSizeLayout(density, scaleMode, videoSize);
                        composer.updateRememberedValue(layoutValue);
                    }
                    PaymentParams paymentParams = (PaymentParams) layoutValue;
                    composer.end(false);
                    sizeModifier = FontFamilyTokens.layout(modifierCompanion, paymentParams);
                }
                videoModifier = filled.then(sizeModifier == null ? modifierCompanion : sizeModifier);
                composer.end(false);
            } else {
                videoModifier = modifierCompanion;
            }
            composer.end(false);
            ShowcaseUiKt.ShowcaseContent(mediaPlayer, videoModifier, composer, 384);
            // The overlay is added after the video in the same box, so it draws on top; both
            // branches open keyed replace groups so the slots stay aligned when isLoading flips.
            if (playerUiState.isLoading) {
                composer.startReplaceGroup(-187539912);
                RequestUtils.LoadingOverlay(6, composer, SizeKt.fillMaxSize(modifierCompanion, 1.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-187474564);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new PlayerRestartLambda(playerUiState, modifier, changed, 1);
        }
    }

    /**
     * Draws one product as a 12dp rounded card filling the width, clickable unless the product is
     * purchased, with a ProductCardContent body. Its max-lines state starts at 2 lines on expanded
     * layouts and 1 otherwise. colorBackground is replaced in the defaults block by a translucent
     * SURFACE for purchased items or SECONDARY for others. The exception is a restart with valid
     * defaults, which keeps the value the restart lambda captured, itself the color computed
     * earlier.
     */
    public static final void ProductCard(ProductItem productItem, Function1 onProductClick, Modifier modifier, long colorBackground, Composer composer, int changed) {
        boolean isPurchased = productItem.isPurchased;
        composer.startRestartGroup(1097687740);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(productItem) : composer.changedInstance(productItem)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onProductClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // colorBackground is never compared: its slot is forced to 0x400, the unchanged value 2
        // placed in bits 10 to 12.
        if ((changed & 0xc00) == 0) {
            dirty |= 0x400;
        }
        // 1170 is 2 + 16 + 128 + 1024, all four slots unchanged.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer.startDefaults();
            int flags;
            // On a restart with bit 0 set and defaults still valid, the defaults group is skipped
            // and the incoming colorBackground is kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & ~0x1c00;
            } else {
                long baseColor;
                float alpha;
                // Example: a purchased item gets SURFACE at alpha 0.4, an unpurchased one
                // SECONDARY at alpha 0.16.
                if (isPurchased) {
                    baseColor = ColorTokens.SURFACE;
                    alpha = 0.4F;
                } else {
                    baseColor = ColorTokens.SECONDARY;
                    alpha = 0.16F;
                }
                colorBackground = ColorAlpha.withAlpha(alpha, baseColor);
                // Clearing bits 10 to 12 drops the colorBackground slot once its value has been
                // settled here.
                flags = dirty & ~0x1c00;
            }
            composer.endDefaults();
            Shape shape = CornerShapes.rounded(DimenResolver.dimensionResource(R.dimen.corners_12dp, composer));
            boolean isExpanded = ((ThemeSettings) composer.consume(LocalThemeSettings.LOCAL)).isExpanded;
            int itemBits = flags & 0xe;
            boolean itemChanged = itemBits == 4 || (flags & 8) != 0 && composer.changed(productItem);
            Object maxLinesValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The max-lines state is recreated when the product changes, starting at 2 lines on an
            // expanded theme and 1 otherwise.
            ComposableSizeHolder maxLines = (ComposableSizeHolder) (itemChanged || maxLinesValue == empty ? BuilderAppender.mutableIntStateOf(isExpanded ? 2 : 1, composer) : maxLinesValue);
            Modifier clipped = ErrorSupport.clip(SizeKt.fillMaxWidth(modifier, 1.0F), shape);
            // A purchased product is shown but cannot be clicked.
            boolean enabled = !isPurchased;
            boolean clickChanged = (flags & 0x70) == 32;
            // The click lambda captures both the product and onProductClick, so a change in either
            // rebuilds it.
            boolean needsClick = (itemBits == 4 || (flags & 8) != 0 && composer.changedInstance(productItem)) | clickChanged;
            Object onClick = composer.rememberedValue();
            if (needsClick || onClick == empty) {
                onClick = new ProductClickLambda(onProductClick, productItem, 1);
                composer.updateRememberedValue(onClick);
            }
            CoroutineLauncher2.card(StateFlowFactory.clickable(clipped, enabled, 0.0F, (Function0) onClick, composer, 6), shape, colorBackground, null, 0.0F,
                    ComposableLambdaKt.composableLambda(composer, -2123669025, true, new ProductCardContent(productItem, maxLines, 0)), composer, 1769472, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // colorBackground here holds the value after the defaults block, so a restart reuses
            // the computed color.
            scope.updateScope = new ProductCardRestartLambda(productItem, onProductClick, modifier, colorBackground, changed, 1);
        }
    }

    /**
     * Hosts the onboarding flow. It obtains an OnBoardingOnlineViewModel for the current
     * ViewModelStoreOwner, requires a MainActivity host, and starts a disposable effect keyed on
     * the view model with the items, artworks and activity. The collected uiState is rendered
     * through OnboardingStateContent, whose actions go to the view model's accept method. A
     * missing owner, or a host other than MainActivity, goes to CoroutineErrors.throwIllegalState
     * before anything is drawn.
     */
    public static final void OnboardingScreen(ArrayList arrayList, List artworks, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1415659713);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(arrayList) : composer.changedInstance(arrayList)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // artworks has its own flag, 0x40 within its slot, which selects the identity
            // comparison for it.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(artworks) : composer.changedInstance(artworks)) ? 32 : 16;
        }
        // modifier is compared with equals and lands as 256 when changed or 128 when not.
        int flags = (changed & 0x180) == 0 ? dirty | (composer.changed(modifier) ? 256 : 128) : dirty;
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            ViewModelStoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
            if (owner == null) {
                CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory factory = DelayUtil.rememberFactory(Checks.defaultFactory(owner), composer);
            ViewModelExtras extras = Checks.defaultExtras(owner);
            OnBoardingOnlineViewModel viewModel = (OnBoardingOnlineViewModel) androidx.datastore.preferences.protobuf.n.t(ClassHasher.INSTANCE.getKotlinClass(OnBoardingOnlineViewModel.class),
                    owner, null, factory, extras, composer);
            // The activity from LocalActivity is checked with instanceof, so a host of any other
            // class, or no activity at all, fails.
            Object hostActivity = composer.consume(LocalActivity.LOCAL);
            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
            if (mainActivity == null) {
                CoroutineErrors.throwIllegalState("OnBoardingScreen must be hosted in MainActivity");
                return;
            }
            // The effect lambda is rebuilt when the items, the view model, the artworks or the
            // activity change; each of these is compared here.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            boolean effectChanged = ((flags & 0xe) == 4 || (flags & 8) != 0 && composer.changedInstance(arrayList)) | viewModelChanged
                    | ((flags & 0x70) == 32 || (flags & 0x40) != 0 && composer.changedInstance(artworks)) | composer.changedInstance(mainActivity);
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (effectChanged || effect == empty) {
                DispatchLambda4 dispatchLambda4 = new DispatchLambda4(viewModel, arrayList, artworks, mainActivity, 5);
                composer.updateRememberedValue(dispatchLambda4);
                effect = dispatchLambda4;
            }
            // The disposable effect is keyed on viewModel only, so its key stays the same when
            // just the items or artworks change.
            CoroutineScopeKt.disposableEffect(viewModel, (Function1) effect, composer);
            OnboardingState state = (OnboardingState) Checks.collectAsState(viewModel.uiState, composer, 0).getValue();
            boolean acceptChanged = composer.changedInstance(viewModel);
            Object accept = composer.rememberedValue();
            if (acceptChanged || accept == empty) {
                // The adapter names the view model's accept method by name and signature; it is
                // rebuilt only when the view model instance changes.
                accept = new ViewModelActionAdapter(1, viewModel, OnBoardingOnlineViewModel.class, "accept",
                        "accept(Lcom/belroro/compose/onboarding/online/OnBoardingOnlineActions;)V", 0, 17);
                composer.updateRememberedValue(accept);
            }
            // flags & 0x380 | 8 keeps the modifier slot and puts 8 in the state slot, telling
            // OnboardingStateContent to compare state by identity.
            OnboardingStateContent(state, (Function1) (ActionLambda) accept, modifier, composer, flags & 0x380 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new RestartLambda(changed, 17, arrayList, artworks, modifier);
        }
    }

    /**
     * defaults bit 0x10 means the caller omitted modifier, in which case
     * Modifier.Companion is used.
     */
    public static final void ActionSheetCard(String title, Function0 onFirstAction, Function0 onSecondAction, Function0 onDismiss, Modifier modifier, Composer composer,
            int changed, int defaults) {
        // Lays out a full-size centered box holding a column. The column has a full-width header
        // wired to onSecondAction and onDismiss, an empty weighted section, and an action sheet
        // whose title content shows title with onFirstAction and whose second content is bound to
        // onSecondAction. The sheet gets 16dp padding on compact layouts, 24dp and 32dp padding in
        // landscape, and none otherwise.
        composer.startRestartGroup(43862803);
        int dirty;
        if ((changed & 6) == 0) {
            // title is a String, so it is always compared with equals and no identity flag is
            // checked for it.
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onFirstAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSecondAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        int flags;
        Modifier actualModifier;
        // For an omitted modifier the slot gets 0x6000, which sets bit 13, the bit the skip test
        // reads as unchanged; the parameter is replaced by Modifier.Companion once the body runs.
        if (modifierDefault != 0) {
            flags = dirty | 0x6000;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            flags = dirty | (composer.changed(modifier) ? 16384 : 8192);
        }
        // 9362 is 0x2492, the unchanged bit of all five slots; any changed slot or bit 0 runs the
        // body.
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            Modifier sheetModifier = Modifier.Companion;
            if (modifierDefault != 0) {
                actualModifier = sheetModifier;
            }
            Modifier boxModifier = SizeKt.fillMaxSize(actualModifier, 1.0F);
            AlignmentBox boxPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(MultiTypeHelper.CENTER, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, boxModifier);
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(boxPolicy, setMeasurePolicy, composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, composer);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(keyHash, setKeyHash, composer);
            NodeInitializer initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(initNode, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            // The column starts from a fresh Modifier.Companion, so the caller's modifier affects
            // only the outer box.
            Modifier columnModifier = SizeKt.fillMaxSize(sheetModifier, 1.0F);
            HorizontalBias centerHorizontally = MultiTypeHelper.COLUMN_CENTER;
            ColumnMeasurePolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.TOP, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierUtils.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(columnLocalMap, setLocalMap, composer);
            // The key hash is written through the helper with the same setter and initializer that
            // the outer box used one by one.
            StringBuilderUtils.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, initNode);
            NodeUpdater.set(columnMaterialized, setModifier, composer);
            Modifier headerModifier = SizeKt.fillMaxWidth(sheetModifier, 1.0F);
            // flags & 0x380 carries the onSecondAction slot and flags & 0x1c00 the onDismiss slot,
            // matching their third and fourth positions in ActionSheetHeader; 0x30 fills its
            // second slot, the header modifier.
            ProductComposables.ActionSheetHeader(ActionSheetStyles.DEFAULT, headerModifier, onSecondAction, onDismiss, composer, flags & 0x1c00 | (flags & 0x380 | 0x30), 0);
            MotionUtils.WeightedColumn(new FloatFlagSpec(1.0F, true), AlignmentTokens.BOTTOM, centerHorizontally, false, 0.0F, ContentRenderer.EMPTY_CONTENT, composer, 197040, 24);
            SettingsLocalKey themeLocal = LocalThemeSettings.LOCAL;
            // isCompactLayout and compact are the same flag read twice: one goes to ActionSheet,
            // the other chooses the padding.
            boolean isCompactLayout = ((ThemeSettings) composer.consume(themeLocal)).isCompact;
            boolean compact = ((ThemeSettings) composer.consume(themeLocal)).isCompact;
            boolean landscape = ((ThemeSettings) composer.consume(themeLocal)).isLandscape;
            // Compact wins over landscape; a layout that is neither gets no extra padding on the
            // sheet.
            if (compact) {
                sheetModifier = PaddingModifiers.paddingAll(sheetModifier, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer));
            } else if (landscape) {
                float bottomPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer);
                sheetModifier = PaddingModifiers.paddingEach(sheetModifier, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), bottomPadding,
                        2);
            }
            BottomSheets.ActionSheet(sheetModifier, isCompactLayout, ComposableLambdaKt.composableLambda(composer, -1212863155, true, new SheetTitleContent(title, onFirstAction)), null,
                    ComposableLambdaKt.composableLambda(composer, -1316159349, true, new ViewHost(6, onSecondAction)), composer, 24960, 8);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // actualModifier is Modifier.Companion after a run with the modifier omitted and the
            // caller's value otherwise, so the restart passes what was actually used.
            scope.updateScope = new ActionSheetRestartLambda(title, onFirstAction, onSecondAction, onDismiss, actualModifier, changed, defaults);
        }
    }

    /**
     * Lists products in a rounded SURFACE box with an 8dp-spaced column. Subscriptions use
     * SubscriptionCard, rent and forever items use ProductRow, and other license types emit an
     * empty group. An empty list shows EmptyProductListPhone and returns after closing the restart
     * group. changed comes first in the signature, yet its slots still describe list,
     * onProductClick and modifier in that order.
     */
    public static final void ProductList(int changed, List list, Function1 onProductClick, Composer composer, Modifier modifier) {
        composer.startRestartGroup(-333517397);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onProductClick) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0 ? dirty | (composer.changed(modifier) ? 256 : 128) : dirty;
        RecomposeScope scope;
        ProductListRestartLambda restart;
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // Empty list: the placeholder receives the modifier slot shifted into its first slot,
            // and the early return registers its own restart lambda.
            if (list.isEmpty()) {
                composer.startReplaceGroup(-1557261920);
                SharedComposables.EmptyProductListPhone(flags >> 6 & 0xe, composer, modifier);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ProductListRestartLambda(list, onProductClick, modifier, changed, 4);
                    scope.updateScope = restart;
                    return;
                }
                return;
            }
            // The empty replace group gives the non-empty path a group of its own, distinct from
            // the empty-list branch.
            composer.startReplaceGroup(-1557209065);
            composer.end(false);
            // Order matters: clip and background come before the paddings, so the padding lies
            // inside the rounded surface rather than around it.
            Modifier boxModifier = PaddingModifiers.paddingSymmetric(PaddingModifiers.paddingEach(PaddingModifiers.paddingEach(StateFlowFactory.background(ErrorSupport.clip(modifier, CornerShapes.rounded(DimenResolver.dimensionResource(R.dimen.corners_12dp, composer))), ColorTokens.SURFACE, AlignmentTokens.RECTANGLE_SHAPE), 0.0F,
                    0.0F, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 7), 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer),
                    0.0F, 0.0F, 13), DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0F, 2);
            AlignmentBox boxPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(MultiTypeHelper.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, boxModifier);
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(boxPolicy, setMeasurePolicy, composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, composer);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(keyHash, setKeyHash, composer);
            NodeInitializer initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(initNode, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            ColumnMeasurePolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(new ColumnInsets(spacing, true, new SpacingAlignment(4)), MultiTypeHelper.COLUMN_CENTER, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierUtils.materialize(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(columnLocalMap, setLocalMap, composer);
            StringBuilderUtils.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, initNode);
            NodeUpdater.set(columnMaterialized, setModifier, composer);
            composer.startReplaceGroup(537843938);
            // Each card sits in a replace group keyed by its kind, so a product that changes
            // license type gets a new card instead of the other kind's slots.
            for (ProductItem productItem : (List<ProductItem>) list) {
                PurchaseType licenseType = productItem.licenseType;
                switch (licenseType) {
                    case Subscription: {
                        composer.startReplaceGroup(-1265263859);
                        // The item's slot is left zero, so the card compares the item itself;
                        // flags & 0x70 passes on the onProductClick slot.
                        ComposeScreens4.SubscriptionCard(productItem, onProductClick, null, composer, flags & 0x70);
                        composer.end(false);
                        continue;
                    }
                    case Rent:
                    case Forever: {
                        composer.startReplaceGroup(-1265257439);
                        UiUtils2.ProductRow(productItem, onProductClick, null, 0L, composer, flags & 0x70);
                        composer.end(false);
                        continue;
                    }
                    default:
                        composer.startReplaceGroup(-568124035);
                        composer.end(false);
                        continue;
                }
            }
            StringUtils.writeBooleans(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ProductListRestartLambda(list, onProductClick, modifier, changed, 5);
        scope.updateScope = restart;
    }

    /**
     * Shows list as a horizontal lazy row with 12dp spacing on tablets, or as a two-column lazy
     * grid at 70% width elsewhere. In both layouts the items come from a ProfileListContent
     * wrapping list and content. modifier and list are always compared here, whatever changed
     * holds. content is not compared and is captured only when the row or grid content is rebuilt
     * for a changed list.
     */
    public static final void ShowcaseSection(Modifier modifier, List list, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-479206270);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(list) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean isTablet = ((ThemeSettings) composer.consume(LocalThemeSettings.LOCAL)).isTablet;
            Object empty = Composer.Companion.getEmpty();
            // Each layout has its own keyed replace group, so the remembered content of one layout
            // is never read by the other.
            if (isTablet) {
                composer.startReplaceGroup(437529535);
                float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer);
                ColumnInsets horizontalArrangement = new ColumnInsets(spacing, true, new SpacingAlignment(4));
                boolean listChanged = (dirty & 0x70) == 32;
                Object rowContent = composer.rememberedValue();
                if (listChanged || rowContent == empty) {
                    rowContent = new ProfileListContent(list, content, 0);
                    composer.updateRememberedValue(rowContent);
                }
                ErrorSupport.lazyRow(modifier, null, null, horizontalArrangement, null, null, false, null, (Function1) rowContent, composer, dirty & 0xe, 494);
                composer.end(false);
            } else {
                composer.startReplaceGroup(437771273);
                FixedColumns columns = new FixedColumns(2);
                float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_12dp, composer);
                ColumnInsets horizontalArrangement = new ColumnInsets(spacing, true, new SpacingAlignment(4));
                // The grid takes 0.7 of the available width; the lazy row on tablets uses the
                // modifier unchanged.
                Modifier gridModifier = SizeKt.fillMaxWidth(modifier, 0.7F);
                boolean listChanged = (dirty & 0x70) == 32;
                Object gridContent = composer.rememberedValue();
                if (listChanged || gridContent == empty) {
                    gridContent = new ProfileListContent(list, content, 1);
                    composer.updateRememberedValue(gridContent);
                }
                ComposeScreens4.LazyGrid(columns, gridModifier, null, null, null, horizontalArrangement, null, false, null, (Function1) gridContent, composer, 0, 0, 956);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SettingsRestartLambda(changed, 3, list, content, modifier);
        }
    }

    /**
     * Picks ProductList on compact layouts and ProductGrid otherwise, with the same list, callback
     * and modifier. dirty & 0x3fe passes on the three parameter slots, bits 1 to 9, and drops bit
     * 0.
     */
    public static final void ResponsiveProductList(int changed, List list, Function1 onProductClick, Composer composer, Modifier modifier) {
        composer.startRestartGroup(536705924);
        // All three parameters are compared every time, onProductClick by identity, regardless of
        // what the caller put in changed.
        int dirty = (composer.changed(list) ? 4 : 2) | changed | (composer.changedInstance(onProductClick) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (((ThemeSettings) composer.consume(LocalThemeSettings.LOCAL)).isCompact) {
                composer.startReplaceGroup(-1156845083);
                ProductList(dirty & 0x3fe, list, onProductClick, composer, modifier);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1156782556);
                ProductGrid(dirty & 0x3fe, list, onProductClick, composer, modifier);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ScopedInvoker2(list, onProductClick, modifier, changed);
        }
    }

    /**
     * The modifier slot is marked with 0x180. On execution the banner is drawn with
     * Modifier.Companion, which then goes to the restart lambda; the caller's modifier is
     * kept only when skipped.
     */
    public static final void ErrorBanner(ScreenState4 screenState4, Function1 onAction, Modifier modifier, Composer composer, int changed) {
        // Draws a surface in ON_ACCENT whose content, an ErrorBannerContent, receives onAction and
        // screenState4; only those two are compared, onAction by identity.
        composer.startRestartGroup(591149080);
        // 0x180 sets bit 7, so the skip test reads the modifier slot as unchanged and never
        // compares the modifier.
        int dirty = changed | (composer.changed(screenState4) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16) | 0x180;
        Modifier actualModifier;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            long color = ColorTokens.ON_ACCENT;
            ComposableLambda content = ComposableLambdaKt.composableLambda(composer, -181039276, true, new ErrorBannerContent(onAction, screenState4));
            actualModifier = Modifier.Companion;
            Surfaces.surface(actualModifier, null, color, 0L, null, 0.0F, content, composer, 1572870, 58);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ErrorBannerRestartLambda(screenState4, onAction, actualModifier, changed, 0);
        }
    }

    public static final void NumberBadge(Modifier modifier, int number, boolean selected, float weight, Composer composer, int changed) {
        // Draws number as centered text in a square box with 8dp corners, 32dp wide on compact
        // layouts and 40dp otherwise. A selected badge is filled with ACCENT and uses ON_ACCENT
        // text. An unselected one has a line_size border in ACCENT at alpha 0.4 and ACCENT text.
        // weight plays no part in the layout.
        composer.startRestartGroup(1669736032);
        // 0xc00 fills the weight slot, so weight is never compared.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInt(number) ? 32 : 16) | (composer.changedBoolean(selected) ? 256 : 128) | 0xc00;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            SettingsLocalKey themeLocal = LocalThemeSettings.LOCAL;
            boolean isCompactLayout = ((ThemeSettings) composer.consume(themeLocal)).isCompact;
            Shape shape = CornerShapes.rounded(DimenResolver.dimensionResource(R.dimen.corners_8dp, composer));
            // The size comes before the background or border and the aspect ratio, so the
            // decoration follows the 32dp or 40dp box.
            Modifier sized = SizeModifiers.size(modifier, DimenResolver.dimensionResource(isCompactLayout ? R.dimen.margin_padding_32dp : R.dimen.margin_padding_40dp, composer));
            long accent;
            Modifier decorated;
            if (selected) {
                accent = ColorTokens.ACCENT;
                decorated = StateFlowFactory.background(sized, ColorAlpha.withAlpha(1.0F, accent), shape);
            } else {
                composer.startReplaceGroup(-1523708237);
                float lineSize = DimenResolver.dimensionResource(R.dimen.line_size, composer);
                accent = ColorTokens.ACCENT;
                decorated = ModifierUtils.border(sized, lineSize, ColorAlpha.withAlpha(0.4F, accent), shape);
                composer.end(false);
            }
            // aspectRatio 1 keeps the box square even if the incoming modifier constrains one axis
            // differently.
            Modifier boxModifier = AspectRatio.aspectRatio(decorated, 1.0F);
            AlignmentBox boxPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(MultiTypeHelper.BOX_CENTER, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, boxModifier);
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            String text = String.valueOf(number);
            TextStyle textStyle;
            // The compact flag is read again: compact layouts use the body style and others the
            // subtitle style, each branch in its own keyed replace group.
            if (((ThemeSettings) composer.consume(themeLocal)).isCompact) {
                composer.startReplaceGroup(986803545);
                textStyle = TextStyles2.bodyStyle(ColorPalette.DEFAULT, composer);
            } else {
                composer.startReplaceGroup(986804190);
                textStyle = TextStyles2.subtitleStyle(ColorPalette.DEFAULT, composer);
            }
            composer.end(false);
            long textColor = selected ? ColorTokens.ON_ACCENT : accent;
            // weight is overwritten here, so after a run the restart lambda receives 1.0 rather
            // than the caller's value.
            weight = 1.0F;
            TextBlock.Text(text, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new CoordinateUpdater(modifier, number, selected, weight, changed);
        }
    }

    public static final void PlaceholderCard(int changed, Composer composer, Modifier modifier) {
        // Draws a SURFACE card at alpha 0.4 that fills the width and wraps its height, with an
        // 8dp-corner shape that is also handed to its content lambda. On execution
        // Modifier.Companion is used and passed to the restart lambda; the caller's modifier is
        // kept only when the body is skipped.
        composer.startRestartGroup(-542899137);
        // changed | 6 marks the modifier slot as not differing, so skipping depends on bit 0 and
        // the composer alone.
        int dirty = changed | 6;
        Modifier actualModifier;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            float radius = DimenResolver.dimensionResource(R.dimen.corners_8dp, composer);
            Object shapeValue = composer.rememberedValue();
            // The shape is remembered with no key, so it keeps the radius read in the first
            // composition even if the dimension resolves differently later.
            if (shapeValue == Composer.Companion.getEmpty()) {
                shapeValue = CornerShapes.rounded(radius);
                composer.updateRememberedValue(shapeValue);
            }
            Shape shape = (Shape) shapeValue;
            long background = ColorAlpha.withAlpha(0.4F, ColorTokens.SURFACE);
            actualModifier = Modifier.Companion;
            CoroutineLauncher2.card(SizeModifiers.wrapContentHeight(SizeKt.fillMaxWidth(actualModifier, 1.0F)), shape, background,
                    null, 0.0F, ComposableLambdaKt.composableLambda(composer, 252583164, true, new ComposableContentLambda(0, shape)), composer, 1769520, 24);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ModifierRestartLambda(actualModifier, changed, 14);
        }
    }

    public static final void ProfileSettingsHeader(Modifier modifier, ProfilesHeaderState header, Function1 onAction, Composer composer, int changed) {
        // Builds the profiles settings page as a column. First comes a settings title that
        // triggers the profiles action. Then a weighted inner column holds the avatar, the profile
        // list drawn by ShowcaseSection, and a management button no wider than
        // max_btn_width_for_tablet. On tablets the inner column is centered with no top padding;
        // on phones it starts at the top after 32dp.
        composer.startRestartGroup(1180016062);
        // modifier is compared with equals, header and onAction by identity, every time regardless
        // of changed.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(header) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean isTablet = ((ThemeSettings) composer.consume(LocalThemeSettings.LOCAL)).isTablet;
            HorizontalBias centerHorizontally = MultiTypeHelper.COLUMN_CENTER;
            ArrangementSpec top = AlignmentTokens.TOP;
            ColumnMeasurePolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, modifier);
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, composer);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(keyHash, setKeyHash, composer);
            NodeInitializer initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(initNode, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            String profilesTitle = ComposeSupportKt.stringResource(R.string.settings_btn_profiles, composer);
            // 256 in bits 7 to 9 means onAction changed; both SettingsCallback objects are rebuilt
            // then, or when their slots are empty.
            int actionBits = dirty & 0x380;
            Object onProfilesClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (actionBits == 256 || onProfilesClick == empty) {
                onProfilesClick = new SettingsCallback(onAction, 21);
                composer.updateRememberedValue(onProfilesClick);
            }
            ComposeScreensKt.SettingsTitle((Function0) onProfilesClick, profilesTitle, null, false, false, false, composer, 0, 60);
            FloatFlagSpec weight = new FloatFlagSpec(1.0F, true);
            float topPadding;
            // The tablet branch opens and closes an empty replace group, mirroring the group the
            // phone branch opens inside replaceGroupDimen.
            if (isTablet) {
                composer.startReplaceGroup(-2108687626);
                composer.end(false);
                topPadding = 0.0F;
            } else {
                topPadding = StringBuilderUtils.replaceGroupDimen(composer, -2108687326, R.dimen.margin_padding_32dp, composer, false);
            }
            // The top padding is chained onto the weight element, so the weighted inner column
            // carries it.
            Modifier contentModifier = PaddingModifiers.paddingEach(weight, 0.0F, topPadding, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy contentPolicy = BoxLayoutFactory.columnMeasurePolicy(isTablet ? AlignmentTokens.CENTER : top, centerHorizontally, composer, 48);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap contentLocalMap = composer.currentCompositionLocalMap();
            Modifier contentMaterialized = ModifierUtils.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(contentPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(contentLocalMap, setLocalMap, composer);
            StringBuilderUtils.setCompositeKeyHash(contentKeyHash, composer, setKeyHash, composer, initNode);
            NodeUpdater.set(contentMaterialized, setModifier, composer);
            ComposeScreensKt.Avatar(header.avatarUrl, null, true, DimenResolver.dimensionResource(R.dimen.settings_profile_data_avatar_width, composer), null, composer, 384, 18);
            float listTop = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer);
            Modifier.Companion companion = Modifier.Companion;
            ShowcaseSection(PaddingModifiers.paddingEach(companion, 0.0F, listTop, 0.0F, 0.0F, 13), header.profiles, ComposableLambdaKt.composableLambda(composer, -1957513503, true, new ProfileItemContent(onAction, 2)), composer, 384);
            float buttonTop = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer);
            Modifier buttonModifier = SizeModifiers.widthIn(PaddingModifiers.paddingEach(companion, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), buttonTop,
                    DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 8), 0.0F, DimenResolver.dimensionResource(R.dimen.max_btn_width_for_tablet, composer), 1);
            String managementTitle = ComposeSupportKt.stringResource(R.string.settings_btn_profile_management, composer);
            Object onManageClick = composer.rememberedValue();
            if (actionBits == 256 || onManageClick == empty) {
                onManageClick = new SettingsCallback(onAction, 22);
                composer.updateRememberedValue(onManageClick);
            }
            EmptyStateView.PrimaryButton(0, 8, managementTitle, (Function0) onManageClick, composer, buttonModifier, false);
            composer.end(true);
            // The two end(true) calls close the inner and then the outer column node, the reverse
            // of their opening order.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SettingsRestartLambda(changed, 2, header, onAction, modifier);
        }
    }

    public static final void ProfileScreen(ShowcaseLine2 showcaseLine2, Composer composer, int changed) {
        // Wires a showcase line to an ErrorStateViewModel requested with the line id as key. A
        // launched effect keyed on the view model runs a ShowcaseEventsEffect with the UI events
        // local. trackShowcase receives a callback dispatching to the view model, and the
        // collected PagesState is drawn by ProfileContent with 16dp top padding.
        composer.startRestartGroup(916584121);
        int dirty = (composer.changed(showcaseLine2) ? 4 : 2) | changed;
        Modifier.Companion companion = Modifier.Companion;
        // The modifier slot compares the constant Modifier.Companion, which is equal to itself on
        // every later composition.
        int flags = dirty | (composer.changed(companion) ? 32 : 16);
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            // The key is the decimal text of the line id.
            String key = String.valueOf(showcaseLine2.id);
            ViewModelStoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
            if (owner == null) {
                CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory factory = DelayUtil.rememberFactory(Checks.defaultFactory(owner), composer);
            ViewModelExtras extras = Checks.defaultExtras(owner);
            ErrorStateViewModel viewModel = (ErrorStateViewModel) androidx.datastore.preferences.protobuf.n.t(ClassHasher.INSTANCE.getKotlinClass(ErrorStateViewModel.class), owner, key, factory, extras, composer);
            UiEvent uiEvent = (UiEvent) composer.consume(AppLocals.UI_EVENTS);
            boolean effectChanged = composer.changedInstance(viewModel) | composer.changedInstance(uiEvent);
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (effectChanged || effect == empty) {
                effect = new ShowcaseEventsEffect(viewModel, uiEvent, null, 16);
                composer.updateRememberedValue(effect);
            }
            CoroutineScopeKt.launchedEffect(viewModel, (Function2) effect, composer);
            FloatStateSource state = Checks.collectAsState(viewModel.state, composer, 0);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            int lineBits = flags & 0xe;
            // The tracking callback captures both the view model and the line, so a change in
            // either rebuilds it.
            boolean trackChanged = viewModelChanged | lineBits == 4;
            Object onTrack = composer.rememberedValue();
            if (trackChanged || onTrack == empty) {
                onTrack = new DispatchingLambda2(2, viewModel, showcaseLine2);
                composer.updateRememberedValue(onTrack);
            }
            Function1 function1 = (Function1) onTrack;
            // lineBits hands the line's slot to trackShowcase as its first slot.
            AlignmentTokens.trackShowcase(showcaseLine2, null, function1, composer, lineBits);
            PagesState pagesState = (PagesState) state.getValue();
            Modifier contentModifier = PaddingModifiers.paddingEach(companion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13);
            ProfileContent(pagesState, contentModifier, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ProfileScreenRestartLambda(showcaseLine2, changed);
        }
    }

    public static final void ProfileContent(PagesState pagesState, Modifier modifier, Composer composer, int changed) {
        // Chooses how to show the line held in pagesState: EmptyProfileList when it has no items,
        // ProfileGroupList when isGrid is true, and ProfileDetails otherwise. The empty case
        // closes the restart group and returns early with its own restart lambda.
        composer.startRestartGroup(-514183763);
        int dirty = (composer.changed(pagesState) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        RecomposeScope scope;
        ProfileContentRestartLambda restart;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ShowcaseLine2 showcaseLine2 = pagesState.line;
            if (showcaseLine2.items.isEmpty()) {
                composer.startReplaceGroup(2100024299);
                EmptyProfileList(0, composer, null);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ProfileContentRestartLambda(pagesState, modifier, changed, 0);
                    scope.updateScope = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(2100064661);
            composer.end(false);
            if (showcaseLine2.isGrid()) {
                composer.startReplaceGroup(2100094948);
                // dirty & 0x70 passes the modifier slot, second here and in both callees; the
                // line's slot stays zero, so each callee compares the line itself.
                ProfileGroupList(showcaseLine2, modifier, composer, dirty & 0x70);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2100149384);
                ProfileDetails(showcaseLine2, modifier, composer, dirty & 0x70);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ProfileContentRestartLambda(pagesState, modifier, changed, 1);
        scope.updateScope = restart;
    }

    public static final void VideoCard(ContentItem contentItem, Function1 onClick, Modifier modifier, Composer composer, int changed) {
        // Draws a content item as a clickable card of video_default_width with 8dp corners and a
        // SURFACE background at alpha 0.8, filled with the item's image scaled to crop or with a
        // placeholder lambda. The landscape image is used only when the item prefers landscape and
        // the theme reports landscape; otherwise the portrait image is used.
        composer.startRestartGroup(-1947690323);
        int dirty = ((changed & 6) == 0 ? (((changed & 8) == 0 ? composer.changed(contentItem) : composer.changedInstance(contentItem)) ? 4 : 2) | changed : changed)
                | (composer.changedInstance(onClick) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ThemeSettings themeSettings = (ThemeSettings) composer.consume(LocalThemeSettings.LOCAL);
            Object heightValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The state holds a dimension resource id, not a size: 56dp for compact layouts and
            // 64dp otherwise, resolved below with dimensionResource.
            ComposableSizeHolder heightHolder = (ComposableSizeHolder) (heightValue == empty ? BuilderAppender.mutableIntStateOf(themeSettings.isCompact ? R.dimen.margin_padding_56dp : R.dimen.margin_padding_64dp, composer) : heightValue);
            Modifier cardModifier = StateFlowFactory.background(StringBuilderUtils.clipRounded(R.dimen.corners_8dp, composer,
                    SizeModifiers.height(SizeModifiers.width(modifier, DimenResolver.dimensionResource(R.dimen.video_default_width, composer)), DimenResolver.dimensionResource(heightHolder.getIntValue(), composer))), ColorAlpha.withAlpha(0.8F, ColorTokens.SURFACE), AlignmentTokens.RECTANGLE_SHAPE);
            boolean clickChanged = (dirty & 0x70) == 32;
            // The click lambda captures the item and onClick, so it is rebuilt when either
            // changes.
            boolean needsClick = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(contentItem)) | clickChanged;
            Object onCardClick = composer.rememberedValue();
            if (needsClick || onCardClick == empty) {
                onCardClick = new ClickLambda(10, onClick, contentItem);
                composer.updateRememberedValue(onCardClick);
            }
            Modifier clickable = StateFlowFactory.clickable(cardModifier, false, 0.0F, (Function0) onCardClick, composer, 7);
            AlignmentBox boxPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(MultiTypeHelper.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, clickable);
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            AssetsTypeRef images = contentItem.images;
            String imageUrl = contentItem.preferLandscape && themeSettings.isLandscape ? images.landscapeImageUrl : images.portraitImageUrl;
            FixedScale cropScale = EmptyMarker7.CROP_SCALE;
            ComposeSupportKt.imageOrPlaceholder(imageUrl, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, cropScale, null,
                    ComposableLambdaKt.composableLambda(composer, 1200725641, true, new ComposableContentLambda(4, contentItem)), composer, 199728, 20);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new VideoCardRestartLambda(changed, 11, contentItem, modifier, onClick);
        }
    }

    public static final void ShowcaseScreen(ShowcaseLinePromoEditors showcaseLinePromoEditors, Composer composer, int changed) {
        // Does for a promo editors line what ProfileScreen does for a profile line, with a
        // FeedHolder requested with the line id as key. A launched effect runs a
        // MultiplexSuspendLambda with the UI events, and trackShowcase gets a dispatching
        // callback. The collected ShowcaseLineState is drawn by ShowcaseLine with 16dp top padding
        // and the holder's accept method as its action handler.
        composer.startRestartGroup(2135826417);
        int dirty = (composer.changed(showcaseLinePromoEditors) ? 4 : 2) | changed;
        Modifier.Companion companion = Modifier.Companion;
        int flags = dirty | (composer.changed(companion) ? 32 : 16);
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            String key = String.valueOf(showcaseLinePromoEditors.id);
            ViewModelStoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
            if (owner == null) {
                CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory factory = DelayUtil.rememberFactory(Checks.defaultFactory(owner), composer);
            ViewModelExtras extras = Checks.defaultExtras(owner);
            FeedHolder feedHolder = (FeedHolder) androidx.datastore.preferences.protobuf.n.t(ClassHasher.INSTANCE.getKotlinClass(FeedHolder.class), owner, key, factory, extras, composer);
            UiEvent uiEvent = (UiEvent) composer.consume(AppLocals.UI_EVENTS);
            boolean effectChanged = composer.changedInstance(feedHolder) | composer.changedInstance(uiEvent);
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (effectChanged || effect == empty) {
                effect = new MultiplexSuspendLambda(feedHolder, uiEvent, null, 3);
                composer.updateRememberedValue(effect);
            }
            CoroutineScopeKt.launchedEffect(feedHolder, (Function2) effect, composer);
            FloatStateSource state = Checks.collectAsState(feedHolder.state, composer, 0);
            boolean holderChanged = composer.changedInstance(feedHolder);
            int lineBits = flags & 0xe;
            boolean trackChanged = holderChanged | lineBits == 4;
            Object onTrack = composer.rememberedValue();
            if (trackChanged || onTrack == empty) {
                onTrack = new DispatchingLambda2(15, feedHolder, showcaseLinePromoEditors);
                composer.updateRememberedValue(onTrack);
            }
            Function1 function1 = (Function1) onTrack;
            AlignmentTokens.trackShowcase(showcaseLinePromoEditors, null, function1, composer, lineBits);
            ShowcaseLineState value = (ShowcaseLineState) state.getValue();
            boolean acceptChanged = composer.changedInstance(feedHolder);
            Object accept = composer.rememberedValue();
            if (acceptChanged || accept == empty) {
                // The reference names accept by name and signature and is rebuilt only when the
                // holder instance changes.
                accept = new CallbackDispatcher(1, feedHolder, FeedHolder.class, "accept",
                        "accept(Lcom/belroro/core/common/showcases/ShowcaseLineActions;)V", 0, 13);
                composer.updateRememberedValue(accept);
            }
            // 0 as changed leaves every slot for ShowcaseLine to fill, and it compares all three
            // parameters itself in any case.
            ShowcaseLine(value, (Function1) (ActionLambda) accept, PaddingModifiers.paddingEach(companion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13), composer,
                    0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ShowcaseScreenRestartLambda(showcaseLinePromoEditors, changed);
        }
    }

    public static final void ShowcaseLine(ShowcaseLineState showcaseLineState, Function1 onAction, Modifier modifier, Composer composer, int changed) {
        // Draws a showcase line as a column with 16dp vertical padding. A header row shows the
        // line title when it is not blank, followed by a clickable more label. Below it comes
        // either EmptyProductList or a lazy row of the items. The line from getLine is cast to
        // ShowcaseLinePromoEditors, so any other line type throws ClassCastException.
        composer.startRestartGroup(-1070770685);
        // All three parameters are compared every time, state and onAction by identity.
        int dirty = changed | (composer.changedInstance(showcaseLineState) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier columnModifier = PaddingModifiers.paddingSymmetric(modifier, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 1);
            ColumnMeasurePolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.TOP, MultiTypeHelper.VERTICAL_TOP, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, columnModifier);
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, composer);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(keyHash, setKeyHash, composer);
            NodeInitializer initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(initNode, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            composer.startReplaceGroup(1172794864);
            HorizontalAlign rowAlignment = MultiTypeHelper.HORIZONTAL_END;
            float horizontalPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
            Modifier.Companion companion = Modifier.Companion;
            Modifier headerModifier = PaddingModifiers.paddingSymmetric(companion, horizontalPadding, 0.0F, 2);
            BoxPolicy rowPolicy = BoxPolicyHolder.rowMeasurePolicy(AlignmentTokens.START, rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierUtils.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rowPolicy, setMeasurePolicy, composer);
            NodeUpdater.set(rowLocalMap, setLocalMap, composer);
            StringBuilderUtils.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, initNode);
            NodeUpdater.set(rowMaterialized, setModifier, composer);
            Object line = showcaseLineState.getLine();
            // A blank title, including one made only of spaces, is left out, but an empty keyed
            // group is still opened so the slots stay aligned.
            if (!StringsKt.isBlank(((ShowcaseLinePromoEditors) line).title)) {
                composer.startReplaceGroup(1988516200);
                Titles.SectionTitle(0, ((ShowcaseLinePromoEditors) line).title, composer,
                        PaddingModifiers.paddingEach(companion, 0.0F, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0F, 11).then(new FloatFlagSpec(1.0F, true)));
                composer.end(false);
            } else {
                composer.startReplaceGroup(1988778553);
                composer.end(false);
            }
            String moreTitle = ComposeSupportKt.stringResource(R.string.general_video_btn_more, composer);
            TextStyle moreStyle = TextStyle.copy(TextStyles2.captionStyle(ColorPalette.DEFAULT, composer), ColorTokens.SECONDARY, 0L, null, null, 0L, 0, 0L, null, null, 16777214);
            Modifier moreModifier = PaddingModifiers.paddingEach(companion, 0.0F, 0.0F, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_4dp, composer), 7);
            int actionBits = dirty & 0x70;
            // The non-short-circuit | makes changedInstance run on every pass, so the slot it
            // records is consumed in order; both the more callback and the row content capture
            // state and onAction.
            boolean moreChanged = actionBits == 32 | composer.changedInstance(showcaseLineState);
            Object onMoreClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (moreChanged || onMoreClick == empty) {
                onMoreClick = new ClickLambda(19, onAction, showcaseLineState);
                composer.updateRememberedValue(onMoreClick);
            }
            TextBlock.Text(moreTitle, AlignmentTokens.onClick(moreModifier, (Function0) onMoreClick), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, moreStyle, composer, 0, 0, 65532);
            composer.end(true);
            // The empty branch ends two groups, its own replace group and the group opened before
            // the header row; the other branch ends its empty group at once and the outer one
            // after the lazy row.
            if (((ShowcaseLinePromoEditors) line).items.isEmpty()) {
                composer.startReplaceGroup(1173702264);
                EmptyProductList(0, composer, null);
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1173760885);
                composer.end(false);
                ContentRepository2 listState = ImageStyleDefaults.rememberListState(0, composer, 0, 3);
                ContentPadding contentPadding = PaddingModifiers.paddingValues(2, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F);
                float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
                ColumnInsets horizontalArrangement = new ColumnInsets(spacing, true, new SpacingAlignment(4));
                Modifier rowListModifier = PaddingModifiers.paddingEach(companion, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13);
                boolean rowChanged = actionBits == 32 | composer.changedInstance(showcaseLineState);
                Object rowContent = composer.rememberedValue();
                if (rowChanged || rowContent == empty) {
                    rowContent = new ShowcaseRowContent(showcaseLineState, onAction, 2);
                    composer.updateRememberedValue(rowContent);
                }
                ErrorSupport.lazyRow(rowListModifier, listState, contentPadding, horizontalArrangement, null, null, false, null, (Function1) rowContent, composer, 0, 488);
                composer.end(false);
            }
            // This end(true) closes the column node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ShowcaseLineRestartLambda(showcaseLineState, onAction, modifier, changed, 2);
        }
    }

    /**
     * Placeholder row shown for a line with no items. The caller's modifier is used only when
     * skipped; on execution Modifier.Companion is drawn and recorded for restart.
     */
    public static final void EmptyProfileList(int changed, Composer composer, Modifier modifier) {
        // Draws a lazy row with 16dp content padding and 8dp spacing whose content is a
        // MappingFunction remembered once, with no key.
        composer.startRestartGroup(1016826464);
        // changed | 6 marks the modifier slot as not differing, so skipping depends only on bit 0
        // and the composer.
        int dirty = changed | 6;
        Modifier actualModifier;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ContentPadding contentPadding = PaddingModifiers.paddingValues(2, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F);
            float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            ColumnInsets horizontalArrangement = new ColumnInsets(spacing, true, new SpacingAlignment(4));
            Object rowContent = composer.rememberedValue();
            if (rowContent == Composer.Companion.getEmpty()) {
                rowContent = new MappingFunction(14);
                composer.updateRememberedValue(rowContent);
            }
            Function1 content = (Function1) rowContent;
            actualModifier = Modifier.Companion;
            ErrorSupport.lazyRow(actualModifier, null, contentPadding, horizontalArrangement, null, null, false, null, content, composer, 805306374, 490);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ModifierRestartLambda(actualModifier, changed, 15);
        }
    }

    public static final void EmptyProductList(int changed, Composer composer, Modifier modifier) {
        // Same placeholder row as EmptyProfileList with a different remembered content function.
        // Modifier.Companion is drawn and recorded on execution, and the caller's modifier is
        // recorded only when the body is skipped.
        composer.startRestartGroup(-1681469460);
        int dirty = changed | 6;
        Modifier actualModifier;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ContentPadding contentPadding = PaddingModifiers.paddingValues(2, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F);
            float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            ColumnInsets horizontalArrangement = new ColumnInsets(spacing, true, new SpacingAlignment(4));
            Object rowContent = composer.rememberedValue();
            if (rowContent == Composer.Companion.getEmpty()) {
                rowContent = new MappingFunction(20);
                composer.updateRememberedValue(rowContent);
            }
            Function1 content = (Function1) rowContent;
            actualModifier = Modifier.Companion;
            ErrorSupport.lazyRow(actualModifier, null, contentPadding, horizontalArrangement, null, null, false, null, content, composer, 805306374, 490);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ModifierRestartLambda(actualModifier, changed, 21);
        }
    }

    public static final void SearchFilters(ContentRepository2 listState, Function1 onAction, Modifier modifier, float spacing, Composer composer, int changed) {
        // Feeds a search filter row from listState through three derived states: an orientation, a
        // boolean flag, and a list of items built with the current onAction. A FilterCallbacks
        // tied to listState is passed along. All four remembered values are rebuilt only when
        // listState is reported changed.
        composer.startRestartGroup(-408683259);
        // modifier is never compared here; its slot, bits 7 to 9, comes from changed alone.
        int dirty = changed | (composer.changed(listState) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16) | (composer.changedFloat(spacing) ? 2048 : 1024);
        // The skip test calls getSkipping directly. The body is skipped only when all four slots
        // read unchanged (9362 is 0x2492), bit 0 is clear because the mask includes it, and the
        // composer is skipping.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The holder from rememberUpdatedState, not onAction itself, is captured by the items
            // derivation, so that derivation is not rebuilt when only onAction changes.
            MutableValue currentOnAction = Assertions2.rememberUpdatedState(onAction, composer);
            composer.startReplaceGroup(-152501560);
            // 4 in bits 1 to 3 means listState changed; every remembered value below is keyed on
            // this single flag.
            boolean stateChanged = (dirty & 0xe) == 4;
            Object orientationValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stateChanged || orientationValue == empty) {
                orientationValue = DerivedValue.derivedStateOf(new ContentProducer(listState, 1));
                composer.updateRememberedValue(orientationValue);
            }
            FloatStateSource orientationState = (FloatStateSource) orientationValue;
            composer.end(false);
            composer.startReplaceGroup(-152497526);
            Object flagValue = composer.rememberedValue();
            if (stateChanged || flagValue == empty) {
                flagValue = DerivedValue.derivedStateOf(new ContentProducer(listState, 2));
                composer.updateRememberedValue(flagValue);
            }
            FloatStateSource flagState = (FloatStateSource) flagValue;
            composer.end(false);
            composer.startReplaceGroup(-152491613);
            Object itemsValue = composer.rememberedValue();
            if (stateChanged || itemsValue == empty) {
                itemsValue = DerivedValue.derivedStateOf(new SwitchLambda4(3, listState, currentOnAction));
                composer.updateRememberedValue(itemsValue);
            }
            FloatStateSource itemsState = (FloatStateSource) itemsValue;
            composer.end(false);
            List items = (List) itemsState.getValue();
            Orientation orientation = (Orientation) orientationState.getValue();
            boolean flag = (Boolean) flagState.getValue();
            composer.startReplaceGroup(-152443148);
            Object callbacksValue = composer.rememberedValue();
            if (stateChanged || callbacksValue == empty) {
                callbacksValue = new FilterCallbacks(listState);
                composer.updateRememberedValue(callbacksValue);
            }
            FilterCallbacks callbacks = (FilterCallbacks) callbacksValue;
            composer.end(false);
            // dirty << 6 & 0x3fe000 moves the modifier slot from bits 7 to 9 to bits 13 to 15 and
            // spacing from bits 10 to 12 to bits 16 to 18, the fifth and sixth slots of
            // SearchFilterRow. Earlier slots are masked off, so SearchFilterRow compares its first
            // four arguments itself.
            ComposablesKt.SearchFilterRow(items, orientation, flag, callbacks, modifier, spacing, composer, dirty << 6 & 0x3fe000);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SearchFiltersRestartLambda(listState, onAction, modifier, spacing, changed);
        }
    }

    public static final void ProductGrid(int changed, List list, Function1 onProductClick, Composer composer, Modifier modifier) {
        // Tablet counterpart of ProductList: products sit side by side in one row with 8dp spacing
        // and a height set from IntrinsicSizeMode.Max, each card taking weight 1 and the full row
        // height. An empty list shows EmptyProductListTablet and returns early with its own
        // restart lambda.
        composer.startRestartGroup(-795990505);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onProductClick) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0 ? dirty | (composer.changed(modifier) ? 256 : 128) : dirty;
        RecomposeScope scope;
        ProductListRestartLambda restart;
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            if (list.isEmpty()) {
                composer.startReplaceGroup(-838535757);
                SharedComposables.EmptyProductListTablet(flags >> 6 & 0xe, composer, modifier);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ProductListRestartLambda(list, onProductClick, modifier, changed, 6);
                    scope.updateScope = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-838481941);
            composer.end(false);
            HorizontalAlign horizontalAlign = MultiTypeHelper.HORIZONTAL_CENTER;
            float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            ColumnInsets columnInsets = new ColumnInsets(spacing, true, new SpacingAlignment(4));
            Modifier rowModifier = ComposeHelpers4.height(modifier, IntrinsicSizeMode.Max);
            BoxPolicy rowPolicy = BoxPolicyHolder.rowMeasurePolicy(columnInsets, horizontalAlign, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            composer.startReplaceGroup(-1651401106);
            for (ProductItem productItem : (List<ProductItem>) list) {
                PurchaseType licenseType = productItem.licenseType;
                // The switch is on the ordinal: 0 takes SubscriptionGridCard and 1 and 2 take
                // ProductCard, so reordering the PurchaseType constants changes which card a
                // product gets.
                int ordinal = licenseType.ordinal();
                Modifier.Companion companion = Modifier.Companion;
                WeightScope weightScope = WeightScope.INSTANCE;
                switch (ordinal) {
                    case 0: {
                        composer.startReplaceGroup(1256553757);
                        Modifier cardModifier = SizeKt.fillMaxHeight(WeightScope.weight(weightScope, companion, 1.0F), 1.0F);
                        ProductComposables.SubscriptionGridCard(productItem, onProductClick, cardModifier, 0L, composer, flags & 0x70);
                        composer.end(false);
                        continue;
                    }
                    case 1:
                    case 2: {
                        composer.startReplaceGroup(1256563505);
                        Modifier cardModifier = SizeKt.fillMaxHeight(WeightScope.weight(weightScope, companion, 1.0F), 1.0F);
                        // The 0L color is replaced inside ProductCard, whose defaults block
                        // computes the color because bit 0 is clear in flags & 0x70.
                        ProductCard(productItem, onProductClick, cardModifier, 0L, composer, flags & 0x70);
                        composer.end(false);
                        continue;
                    }
                    default:
                        composer.startReplaceGroup(299013721);
                        composer.end(false);
                        continue;
                }
            }
            // end(false) closes the loop's replace group and end(true) closes the row node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ProductListRestartLambda(list, onProductClick, modifier, changed, 7);
        scope.updateScope = restart;
    }

    public static final void DualToggleButton(boolean enabled, Function1 onToggle, String yesValue, String noValue, boolean initialValue, Modifier modifier, Composer composer, int changed) {
        // Draws a row of two selectable upper-cased labels, noValue and then yesValue, for one
        // saved boolean: false selects the no label, true the yes label. The selected label uses
        // the TEXT color and the other TEXT at alpha 0.4. Each label gets a ToggleCallback over
        // onToggle and the saved state, rebuilt when the state object or onToggle changes, and
        // enabled goes to both selectables.
        composer.startRestartGroup(-181889047);
        int dirty = changed | (composer.changedBoolean(enabled) ? 4 : 2) | (composer.changedInstance(onToggle) ? 32 : 16) | (composer.changed(yesValue) ? 256 : 128) | (composer.changed(noValue) ? 2048 : 1024)
                | (composer.changedBoolean(initialValue) ? 16384 : 8192) | (composer.changed(modifier) ? 131072 : 65536);
        // The six slots span bits 1 to 18; 74898 is 0x12492, the unchanged bit of each slot.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Object[] inputs = new Object[0];
            // 16384 in bits 13 to 15 means initialValue changed; that rebuilds the initializer
            // only.
            boolean initialChanged = (0xe000 & dirty) == 16384;
            Object initializer = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (initialChanged || initializer == empty) {
                initializer = new InitialValue(initialValue, 2);
                composer.updateRememberedValue(initializer);
            }
            // An empty inputs array is passed, so nothing in this call forces the saved state to
            // be recreated when initialValue changes.
            MutableValue selectedState = (MutableValue) Assertions2.rememberSaveable(inputs, (Function0) initializer, composer, 0);
            Modifier rowModifier = ComposeScreens4.toggleRowModifier(modifier);
            BoxPolicy rowPolicy = BoxPolicyHolder.rowMeasurePolicy(AlignmentTokens.START, MultiTypeHelper.HORIZONTAL_START, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
            NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            // Locale.ROOT keeps the upper-casing independent of the device locale, so a Turkish
            // locale, for example, does not turn i into a dotted capital.
            Locale locale = Locale.ROOT;
            String noText = noValue.toUpperCase(locale);
            ColorPalette palette = ColorPalette.DEFAULT;
            TextStyle noStyle = TextStyles2.secondaryStyle(palette, composer);
            boolean noSelected = !(Boolean) selectedState.getValue();
            Object noSourceValue = composer.rememberedValue();
            FeedSource noSource = (FeedSource) (noSourceValue == empty ? StringBuilderUtils.rememberInteractionSource(composer) : noSourceValue);
            SemanticRole noRole = new SemanticRole(2);
            boolean stateChanged = composer.changed(selectedState);
            int toggleBits = dirty & 0x70;
            // changed(selectedState) is evaluated on every pass through the non-short-circuit |,
            // so its slot is always consumed in order.
            boolean noChanged = stateChanged | toggleBits == 32;
            Object onNoClick = composer.rememberedValue();
            if (noChanged || onNoClick == empty) {
                onNoClick = new ToggleCallback(onToggle, selectedState, 1);
                composer.updateRememberedValue(onNoClick);
            }
            Function0 onNo = (Function0) onNoClick;
            Modifier.Companion companion = Modifier.Companion;
            Modifier noModifier = MiscUtils.selectable(companion, noSelected, noSource, null, enabled, noRole, onNo);
            long noColor;
            long textColor;
            // When the state is false the no label is full color and textColor stays full color
            // for the yes label's alpha below; when true the two colors swap.
            if (!(Boolean) selectedState.getValue()) {
                noColor = ColorTokens.TEXT;
                textColor = noColor;
            } else {
                textColor = ColorTokens.TEXT;
                noColor = ColorAlpha.withAlpha(0.4F, textColor);
            }
            TextBlock.Text(noText, noModifier, noColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, noStyle, composer, 0, 0, 65528);
            String yesText = yesValue.toUpperCase(locale);
            TextStyle yesStyle = TextStyles2.secondaryStyle(palette, composer);
            // Only the yes label gets 8dp of padding, which spaces it from the no label before it.
            Modifier yesPadding = PaddingModifiers.paddingEach(companion, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F, 0.0F, 14);
            boolean yesSelected = (Boolean) selectedState.getValue();
            Object yesSourceValue = composer.rememberedValue();
            FeedSource yesSource = (FeedSource) (yesSourceValue == empty ? StringBuilderUtils.rememberInteractionSource(composer) : yesSourceValue);
            SemanticRole yesRole = new SemanticRole(2);
            boolean yesChanged = composer.changed(selectedState) | toggleBits == 32;
            Object onYesClick = composer.rememberedValue();
            if (yesChanged || onYesClick == empty) {
                onYesClick = new ToggleCallback(onToggle, selectedState, 2);
                composer.updateRememberedValue(onYesClick);
            }
            TextBlock.Text(yesText, MiscUtils.selectable(yesPadding, yesSelected, yesSource, null, enabled, yesRole, (Function0) onYesClick),
                    ((Boolean) selectedState.getValue()).booleanValue() ? textColor : ColorAlpha.withAlpha(0.4F, textColor), 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, yesStyle, composer, 0, 0, 65528);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new DualToggleRestartLambda(enabled, onToggle, yesValue, noValue, initialValue, modifier, changed);
        }
    }

    /**
     * Delegates to getAlignmentLine with the node passed as is, so the same lookup and
     * re-placement rules apply.
     */
    public static final int getAlignmentLineOf(LookaheadNode node, AlignmentLine alignmentLine) {
        return getAlignmentLine(node, alignmentLine);
    }

    /**
     * Always throws an IllegalStateException with cause attached; it never returns.
     */
    public static final void throwDispatcherMissing(Throwable cause) {
        throw new IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
                cause);
    }
}
