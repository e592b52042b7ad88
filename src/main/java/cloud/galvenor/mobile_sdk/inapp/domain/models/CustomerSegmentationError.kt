package cloud.galvenor.mobile_sdk.inapp.domain.models

import com.android.volley.VolleyError

/**
 * Written from its caller (valvovia.VolleyCallbackAdapter), with only what it uses: the failure a
 * customer-segmentation request resumes with. The Volley error is kept as the cause.
 */
class CustomerSegmentationError(val volleyError: VolleyError) : Exception(volleyError)
