/*
 * Supplies text document values for a keyframed animation and lets a plain string callback stand
 * in for a full document callback. g either hands both keyframe documents and the float values to
 * the callback in e, or picks one keyframe document itself. l builds an adapter that maps document
 * frame info to string frame info, asks the string callback for text, and writes that text plus
 * the attributes of the chosen document into one reused DocumentData, then passes the adapter to
 * k.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation {
  public TextKeyframeAnimation(List list) {
    super(list);
  }

  /**
   * With no callback in e the result is keyframe.b, except when f is exactly 1.0 and keyframe.c is
   * non-null, in which case keyframe.c is returned; with a callback, its result is returned
   * unchanged.
   */
  @Override public final Object g(Keyframe keyframe, float f) {
    LottieValueCallback<DocumentData> lottieValueCallback = this.e;
    Object obj = keyframe.b;
    if (lottieValueCallback != null) {
      Float f2 = keyframe.h;
      // A null keyframe.h is passed on as Float.MAX_VALUE, so the callback always receives a
      // number.
      float f3 = f2 == null ? Float.MAX_VALUE : f2.floatValue();
      DocumentData documentData = (DocumentData) obj;
      Object obj2 = keyframe.c;
      // When keyframe.c is null, the callback receives keyframe.b in both document positions.
      if (obj2 == null) {
        obj2 = obj;
      }
      return lottieValueCallback.b(keyframe.g, f3, documentData, (DocumentData) obj2, f, d(),
          this.d);
    } else if (f == 1.0f) {
      Object obj3 = keyframe.c;
      if (obj3 != null) {
        return (DocumentData) obj3;
      }
    }
    return (DocumentData) obj;
  }

  // Wraps a text callback: the callback's value replaces the text of the current document.
  public final void l(
      final LottieValueCallback<String> lottieValueCallback) {
    // Both objects are created once per l call and shared by every adapter invocation, so each
    // returned document is the same instance, overwritten on the next call; a caller holding an
    // earlier result sees it change.
    final LottieFrameInfo<String> frameInfo = new LottieFrameInfo<>();
    final DocumentData documentData = new DocumentData();
    LottieValueCallback documentCallback = new LottieValueCallback<DocumentData>() {
      @Override
      public final DocumentData a(LottieFrameInfo<DocumentData> lottieFrameInfo) {
        LottieFrameInfo<String> lottieFrameInfo2 = frameInfo;
        lottieFrameInfo2.a = lottieFrameInfo.a;
        lottieFrameInfo2.b = lottieFrameInfo.b;
        // Both c and d must hold documents, since their a fields are read without a null check.
        lottieFrameInfo2.c = ((DocumentData) lottieFrameInfo.c).a;
        lottieFrameInfo2.d = ((DocumentData) lottieFrameInfo.d).a;
        lottieFrameInfo2.e = lottieFrameInfo.e;
        lottieFrameInfo2.f = lottieFrameInfo.f;
        lottieFrameInfo2.g = lottieFrameInfo.g;
        // The text comes from the callback for this frame; every other attribute is copied from
        // the keyframe document.
        String b = (String) lottieValueCallback.a(lottieFrameInfo2);
        // At f exactly 1.0 the attributes come from the document in d, otherwise from c.
        DocumentData documentData2 = lottieFrameInfo.f == 1.0f ? (DocumentData) lottieFrameInfo.d : (DocumentData) lottieFrameInfo.c;
        String str = documentData2.fontName;
        float f = documentData2.c;
        DocumentData.Justification justification = documentData2.d;
        int i = documentData2.e;
        float f2 = documentData2.f;
        float f3 = documentData2.g;
        int i2 = documentData2.h;
        int i3 = documentData2.i;
        float f4 = documentData2.j;
        boolean z = documentData2.k;
        DocumentData documentData3 = documentData;
        documentData3.a = b;
        documentData3.fontName = str;
        documentData3.c = f;
        documentData3.d = justification;
        documentData3.e = i;
        documentData3.f = f2;
        documentData3.g = f3;
        documentData3.h = i2;
        documentData3.i = i3;
        documentData3.j = f4;
        documentData3.k = z;
        return documentData3;
      }
    };
    k(documentCallback);
  }
}
