/*
 * Converts a ProductTariffDto into a ProductTariff and formats dates shifted by a period string.
 * mapConfig copies scalar fields and converts date fields with UiUtils.toDate. It then rebuilds
 * the price list, the attribute list, the deferred-access window and the trial settings one by
 * one. defaultConfig returns the shared ProductTariff.EMPTY. shiftDate works on its own and
 * depends on an initialized logger only on its error path.
 */
package valvovia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.text.StringsKt;

public final class ConfigMapper {
    public static ProductTariff defaultConfig() {
        return ProductTariff.EMPTY;
    }

    /**
     * deferredAccessDuration and trial are read without null checks, so the DTO must carry both.
     * Each price becomes one Product2 and each attribute one Tag2, in source order.
     */
    public static ProductTariff mapConfig(ProductTariffDto productTariffDto) {
        long j = productTariffDto.id;
        PurchaseType purchaseType = ComposablesKt.mapSubscriptionType(productTariffDto.licenseType);
        String str = productTariffDto.url;
        Date date = UiUtils.toDate(productTariffDto.updatedAt);
        Date date2 = UiUtils.toDate(productTariffDto.createdAt);
        String str2 = productTariffDto.status;
        String str3 = productTariffDto.title;
        String str4 = productTariffDto.partnerSku;
        Iterable prices = (Iterable) productTariffDto.price;
        Product2 defaultProduct = Product2.EMPTY;
        // The list is presized through IterableSizes.sizeOrDefault, with 10 passed as the
        // fallback.
        ArrayList arrayList = new ArrayList(IterableSizes.sizeOrDefault(prices, 10));
        for (TariffPrice tariffPrice : (Iterable<TariffPrice>) prices) {
            // Period duration units go through ProductKind.Companion.toUnit. Every other price
            // field is copied unchanged.
            arrayList.add(new Product2(tariffPrice.currency, tariffPrice.exclTax, tariffPrice.inclTax, tariffPrice.exclTaxWithDiscount, tariffPrice.inclTaxWithDiscount, tariffPrice.discount, tariffPrice.stockRecordId, tariffPrice.periodIndex, tariffPrice.periodDuration, ProductKind.Companion.toUnit(tariffPrice.periodDurationUnit), tariffPrice.periodRepeatCount, tariffPrice.pricePerMonth, tariffPrice.saleDiscount, tariffPrice.discountPercent));
        }
        Iterable attributes = (Iterable) productTariffDto.attributes;
        ArrayList arrayList2 = new ArrayList(IterableSizes.sizeOrDefault(attributes, 10));
        for (TariffAttributeApi tariffAttributeApi : (Iterable<TariffAttributeApi>) attributes) {
            // The visible flag is copied as is, so attributes marked not visible still stay in the
            // list.
            arrayList2.add(new Tag2(tariffAttributeApi.getName(), tariffAttributeApi.getCode(), tariffAttributeApi.visible));
        }
        ContentItem2 mapOptions = ContentItem2.Companion.mapOptions(productTariffDto.product);
        boolean z = productTariffDto.isDeferred;
        Window3 emptyWindow = Window3.EMPTY;
        WindowDto deferredAccessDuration = productTariffDto.deferredAccessDuration;
        Window3 window3 = new Window3(deferredAccessDuration.count, deferredAccessDuration.unit);
        Date date3 = UiUtils.toDate(productTariffDto.deferredAccessExpiredAt);
        String str5 = productTariffDto.innerSku;
        String str6 = productTariffDto.badgeText;
        Settings2 defaultSettings = Settings2.DEFAULT;
        SettingsDto settingsDto = productTariffDto.trial;
        // The trial's duration unit is converted through ProductKind.Companion.toUnit, like the
        // price period units.
        return new ProductTariff(j, purchaseType, str, date, date2, str2, str3, str4, arrayList, arrayList2, mapOptions, z, window3, date3, str5, str6, new Settings2(settingsDto.duration, ProductKind.Companion.toUnit(settingsDto.durationUnit), settingsDto.enabled), productTariffDto.partnerName, productTariffDto.partnerCode, productTariffDto.isInternalPartner, productTariffDto.itemOrder, productTariffDto.isSelected, productTariffDto.productId);
    }

    /**
     * Returns the current date shifted by a count of days, weeks, months or years, formatted with
     * the given format. The first letter found among D, W, M and Y decides which Calendar field
     * the parsed count is added to. Letters are checked case-sensitively in that order, so an
     * input containing both D and M is treated as days. A string with none of these letters is not
     * shifted.
     */
    public static String shiftDate(String str, SimpleDateFormat simpleDateFormat) {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 12, 13 and 10 (MINUTE, SECOND and HOUR) are zeroed before any shift is
        // applied.
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(10, 0);
        try {
            if (StringsKt.contains(str, "D", false)) {
                // Field 5 is DAY_OF_MONTH. Calendar.add rolls larger fields over, so adding 40
                // days moves into a later month.
                calendar.add(5, Integer.parseInt(kotlin.text.c.n(str, "D", "", false)));
            } else if (StringsKt.contains(str, "W", false)) {
                // Field 4 is WEEK_OF_MONTH, so the count moves the date by whole weeks.
                calendar.add(4, Integer.parseInt(kotlin.text.c.n(str, "W", "", false)));
            } else if (StringsKt.contains(str, "M", false)) {
                calendar.add(2, Integer.parseInt(kotlin.text.c.n(str, "M", "", false)));
            } else if (StringsKt.contains(str, "Y", false)) {
                calendar.add(1, Integer.parseInt(kotlin.text.c.n(str, "Y", "", false)));
            }
        } catch (Throwable th) {
            // A count that fails to parse lands here. The error is logged and the date is
            // formatted without any shift.
            LogCategory logCategory = LogCategory.CHANNEL;
            if (LoggerHolder.logger == null) {
                // Without an initialized logger, the method returns null after StateChecks.fail
                // instead of a formatted date, so callers must handle null.
                StateChecks.fail("logger must be initialized first");
                return null;
            }
            AppLogger.log(LogLevel.ERROR, logCategory, th, null);
        }
        return simpleDateFormat.format(calendar.getTime());
    }
}
