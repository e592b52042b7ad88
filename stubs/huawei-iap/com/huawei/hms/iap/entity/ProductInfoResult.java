// Stand-in for com.huawei.hms:iap (Huawei repository, not served): answer to a product information
// request. Without Huawei Mobile Services it holds no products and an error status, so nothing is
// ever offered or paid.
package com.huawei.hms.iap.entity;

import java.util.Collections;
import java.util.List;

public class ProductInfoResult {
    public static final int ORDER_HWID_NOT_LOGIN = 60050;

    public int getReturnCode() {
        return ORDER_HWID_NOT_LOGIN;
    }

    public String getErrMsg() {
        return "Huawei Mobile Services are not available";
    }

    public List<Object> getProductInfoList() {
        return Collections.emptyList();
    }
}
