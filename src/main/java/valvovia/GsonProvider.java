/*
 * Builds a Gson instance that decodes polymorphic JSON by registering one
 * RuntimeTypeAdapterFactory per base type, each mapping a discriminator label to a concrete
 * subclass. invoke starts from a fresh GsonBuilder, so every call returns a new Gson with the same
 * registrations. INSTANCE is the shared function object that callers invoke.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.utils.RuntimeTypeAdapterFactory;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;

public final class GsonProvider extends LambdaBase implements Function0<Object> {
   /**
    * Arity 0 matches invoke, which takes no arguments.
    */
   public static final GsonProvider INSTANCE = new GsonProvider(0);

   public GsonProvider(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      GsonBuilder builder = new GsonBuilder();
      // Messages are told apart by the field type, while every later factory reads $type; for
      // example, a payload with type "request" becomes a RequestMessage.
      RuntimeTypeAdapterFactory messageFactory = new RuntimeTypeAdapterFactory<>(BaseMessage.class, "type");
      messageFactory.a(RequestMessage.class, "request");
      messageFactory.a(ResponseMessage.class, "response");
      messageFactory.a(ErrorMessage.class, "error");
      builder = builder.registerTypeAdapterFactory(messageFactory);
      RuntimeTypeAdapterFactory scheduleFactory = new RuntimeTypeAdapterFactory<>(ScheduleType.class, "$type");
      scheduleFactory.a(ScheduleType.Once.class, "once");
      scheduleFactory.a(ScheduleType.Periodic.class, "periodic");
      GsonBuilder result = builder.registerTypeAdapterFactory(scheduleFactory);
      RuntimeTypeAdapterFactory factory = new RuntimeTypeAdapterFactory<>(InAppMessage.class, "$type");
      factory.a(InAppMessage.Modal.class, "modal");
      factory.a(InAppMessage.Snackbar.class, "snackbar");
      result = result.registerTypeAdapterFactory(factory);
      // factory and contentFactory are reused for new base types only after their earlier factory
      // is registered; reassigning before registration would drop that mapping.
      factory = new RuntimeTypeAdapterFactory<>(CloseButtonConfig.class, "$type");
      factory.a(CloseButtonConfig.Standard.class, "closeButton");
      result = result.registerTypeAdapterFactory(factory);
      // Tap and Click get their own factories so that polymorphic fields nested inside an image
      // layer also resolve by their $type label.
      RuntimeTypeAdapterFactory tapFactory = new RuntimeTypeAdapterFactory<>(LayerContainer.Layer.ImageLayer.Tap.class, "$type");
      tapFactory.a(LayerContainer.Layer.ImageLayer.Tap.Url.class, "url");
      result = result.registerTypeAdapterFactory(tapFactory);
      factory = new RuntimeTypeAdapterFactory<>(LayerContainer.Layer.ImageLayer.Click.class, "$type");
      factory.a(LayerContainer.Layer.ImageLayer.Click.RedirectUrl.class, "redirectUrl");
      factory.a(LayerContainer.Layer.ImageLayer.Click.PushPermission.class, "pushPermission");
      result = result.registerTypeAdapterFactory(factory);
      factory = new RuntimeTypeAdapterFactory<>(LayerContainer.Layer.class, "$type");
      factory.a(LayerContainer.Layer.ImageLayer.class, "image");
      factory.a(LayerContainer.Layer.WebViewLayer.class, "webview");
      result = result.registerTypeAdapterFactory(factory);
      RuntimeTypeAdapterFactory contentFactory = new RuntimeTypeAdapterFactory<>(PopupContent.class, "$type");
      contentFactory.a(PopupContent.Modal.class, "modal");
      contentFactory.a(PopupContent.Snackbar.class, "snackbar");
      result = result.registerTypeAdapterFactory(contentFactory);
      // Filter values are chosen by $type among fourteen labels, and the label "true" selects
      // Filter.Always.
      contentFactory = new RuntimeTypeAdapterFactory<>(Filter.class, "$type");
      contentFactory.a(Filter.Always.class, "true");
      contentFactory.a(Filter.And.class, "and");
      contentFactory.a(Filter.Or.class, "or");
      contentFactory.a(Filter.Segment.class, "segment");
      contentFactory.a(Filter.Country.class, "country");
      contentFactory.a(Filter.City.class, "city");
      contentFactory.a(Filter.Region.class, "region");
      contentFactory.a(Filter.ApiMethodCall.class, "apiMethodCall");
      contentFactory.a(Filter.ViewProductCategoryId.class, "viewProductCategoryId");
      contentFactory.a(Filter.ViewProductCategoryIdIn.class, "viewProductCategoryIdIn");
      contentFactory.a(Filter.ViewProductSegment.class, "viewProductSegment");
      contentFactory.a(Filter.ViewProductId.class, "viewProductId");
      contentFactory.a(Filter.Visit.class, "visit");
      contentFactory.a(Filter.PushEnabled.class, "pushEnabled");
      // create runs only after the last factory is added; a factory registered on the builder
      // afterwards would not reach this Gson.
      return result.registerTypeAdapterFactory(contentFactory).create();
   }
}
