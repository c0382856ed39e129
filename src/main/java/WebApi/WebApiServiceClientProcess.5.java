package WebApi;
import ServiceBeans.ReportingVehicleUpdateBean;
import ServiceBeans.SigninBean;
import ServiceBeans.TaxPeriodContinueBean;
import ServiceBeans.TaxPeriodContinueEditBean;
import ServiceBeans.UpdateVinCorrectionContiue;

import android.content.Context;
import android.os.AsyncTask;
import android.view.WindowManager;

import cc.cloudist.acplibrary.ACProgressCustom;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.R;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask whose builder methods add request fields to the shared jsonObect. Most keys are read
 * from string resources, so the names sent over the wire change when those resources change.
 * Calling more than one builder merges their fields into one object, and a repeated key keeps the
 * last value put.
 */
public class WebApiServiceClientProcess extends AsyncTask<String, Void, String>

{
    private Context mContext;
    private ACProgressCustom dialog;
    private JSONObject jsonObect;
    SigninBean signinBean;
    TaxPeriodContinueBean taxPeriodContinueBean;
    TaxPeriodContinueEditBean taxPeriodContinueEditBean;
    UpdateVinCorrectionContiue vinCorrectionContiue;
    ReportingVehicleUpdateBean reportingVehicleUpdateBean;
    CommonDataBean commonDataBean;
    private int ProductId, AmendentId;


    /**
     * Each call builds and shows a new dialog, replacing the earlier reference held in dialog.
     */
    public void spinProgressMethod() {
        dialog = new ACProgressCustom.Builder(mContext)
                .useImages(R.drawable.progress1, R.drawable.progress2, R.drawable.progress3,
                        R.drawable.progress4, R.drawable.progress5, R.drawable.progress6).build();
        // The dialog cannot be dismissed by touching outside it, and it does not dim the screen
        // behind it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
    }

    public void SIGNIN() throws IOException, JSONException {

        signinBean = new SigninBean();
        // The values come from static getters on SigninBean, not from the signinBean instance
        // created above. With org.json, putting a null value removes the key instead of sending
        // null.
        jsonObect.put(mContext.getResources().getString(R.string.login_webapi_username),SigninBean.getUserName());
        jsonObect.put(mContext.getResources().getString(R.string.login_webapi_password),SigninBean.getPassword());
    }

    public void TAXPERIODCONTINUE() throws IOException, JSONException {

        taxPeriodContinueBean = new TaxPeriodContinueBean();
        // Static getters supply every value, so the payload reflects class-wide bean state at call
        // time.
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), TaxPeriodContinueBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.TaxYearId),TaxPeriodContinueBean.getTaxYearId());
        jsonObect.put(mContext.getResources().getString(R.string.TaxPeriodId), TaxPeriodContinueBean.getTaxPeriodId());
        jsonObect.put(mContext.getResources().getString(R.string.IsFinalReturn),TaxPeriodContinueBean.isIsFinalReturn());
        jsonObect.put(mContext.getResources().getString(R.string.IsAddressChange),TaxPeriodContinueBean.isIsAddressChange());
        jsonObect.put(mContext.getResources().getString(R.string.BusinessInfoId),TaxPeriodContinueBean.getBusinessInfoId());
        jsonObect.put(mContext.getResources().getString(R.string.ProductId),TaxPeriodContinueBean.getProductId());

    }

    public void TAXPERIODCONTINUEEDIT() throws IOException, JSONException {

        taxPeriodContinueEditBean = new TaxPeriodContinueEditBean();
        // Both ids are read from CommonDataBean on each call, so the branch follows the shared
        // state at the time of the call.
        ProductId = CommonDataBean.getProductId();
        AmendentId = CommonDataBean.getAmendmentTypeId();
        // Only product ids 5 and 6 add fields. Any other id leaves jsonObect as it was.
        if (ProductId == 5)
        {
                jsonObect.put(mContext.getResources().getString(R.string.BusinessDesigneeID), TaxPeriodContinueEditBean.getBusinessDesigneeID());
                jsonObect.put(mContext.getResources().getString(R.string.IsConsent), TaxPeriodContinueEditBean.isIsConsent());
                jsonObect.put(mContext.getResources().getString(R.string.TaxForm), TaxPeriodContinueEditBean.getTaxForm());
                jsonObect.put(mContext.getResources().getString(R.string.ProductName), TaxPeriodContinueEditBean.getProductName());
                jsonObect.put(mContext.getResources().getString(R.string.AmendmentsId), TaxPeriodContinueEditBean.getAmendmentsId());
                jsonObect.put(mContext.getResources().getString(R.string.IsFinalReturn), TaxPeriodContinueEditBean.isIsFinalReturn());
                jsonObect.put(mContext.getResources().getString(R.string.BusinessInfoId), TaxPeriodContinueEditBean.getBusinessInfoId());
                jsonObect.put(mContext.getResources().getString(R.string.ReturnId), TaxPeriodContinueEditBean.getReturnId());
                jsonObect.put(mContext.getResources().getString(R.string.TaxYearId), TaxPeriodContinueEditBean.getTaxYearId());
                jsonObect.put(mContext.getResources().getString(R.string.TaxPeriodId), TaxPeriodContinueEditBean.getTaxPeriodId());
                jsonObect.put(mContext.getResources().getString(R.string.IsAddressChange), TaxPeriodContinueEditBean.isIsAddressChange());
                jsonObect.put(mContext.getResources().getString(R.string.ConsentPin), TaxPeriodContinueEditBean.getConsentPin());
                jsonObect.put(mContext.getResources().getString(R.string.UserType), TaxPeriodContinueEditBean.getUserType());
        }
        else if (ProductId == 6)
        {
                // MonthWeightIncreasedId is sent only for amendment types 1 and 2. Other types
                // leave the key out.
                if (AmendentId == 1 || AmendentId == 2) {
                    jsonObect.put(mContext.getResources().getString(R.string.MonthWeightIncreasedId), TaxPeriodContinueEditBean.getMonthWeightIncreasedId());
                }
                jsonObect.put(mContext.getResources().getString(R.string.BusinessDesigneeID), TaxPeriodContinueEditBean.getBusinessDesigneeID());
                jsonObect.put(mContext.getResources().getString(R.string.IsConsent), TaxPeriodContinueEditBean.isIsConsent());
                jsonObect.put(mContext.getResources().getString(R.string.TaxForm), TaxPeriodContinueEditBean.getTaxForm());
                jsonObect.put(mContext.getResources().getString(R.string.ProductName), TaxPeriodContinueEditBean.getProductName());
                jsonObect.put(mContext.getResources().getString(R.string.AmendmentsId), TaxPeriodContinueEditBean.getAmendmentsId());
                jsonObect.put(mContext.getResources().getString(R.string.IsFinalReturn), TaxPeriodContinueEditBean.isIsFinalReturn());
                jsonObect.put(mContext.getResources().getString(R.string.BusinessInfoId), TaxPeriodContinueEditBean.getBusinessInfoId());
                jsonObect.put(mContext.getResources().getString(R.string.ReturnId), TaxPeriodContinueEditBean.getReturnId());
                jsonObect.put(mContext.getResources().getString(R.string.AmendmentReturnID), TaxPeriodContinueEditBean.getAmendmentReturnID());
                jsonObect.put(mContext.getResources().getString(R.string.TaxYearId), TaxPeriodContinueEditBean.getTaxYearId());
                jsonObect.put(mContext.getResources().getString(R.string.TaxPeriodId), TaxPeriodContinueEditBean.getTaxPeriodId());
                jsonObect.put(mContext.getResources().getString(R.string.IsAddressChange), TaxPeriodContinueEditBean.isIsAddressChange());
                // These two keys are literal strings, unlike the resource keys around them. On
                // every call of this branch the values are fixed at false and 7.
                jsonObect.put("IsAdminCreate", false);
                jsonObect.put("MobileDevice", 7);
                jsonObect.put(mContext.getResources().getString(R.string.ConsentPin), TaxPeriodContinueEditBean.getConsentPin());
                jsonObect.put(mContext.getResources().getString(R.string.UserType), TaxPeriodContinueEditBean.getUserType());
                jsonObect.put(mContext.getResources().getString(R.string.IsExistingReturn), TaxPeriodContinueEditBean.isIsExistingReturn());
        }
    }
    /**
     * All keys here are literal strings, so renaming a string resource leaves this payload
     * unchanged. ProductId is always 6 and is not read from CommonDataBean.
     */
    private void VINCORRECTIONUPDATE() throws IOException, JSONException {

        vinCorrectionContiue = new UpdateVinCorrectionContiue();
        jsonObect.put("AmendmentsId", UpdateVinCorrectionContiue.getAmendmentsId());
        jsonObect.put("BusinessInfoId", UpdateVinCorrectionContiue.getBusinessInfoId());
        jsonObect.put("IsAdminCreate", false);
        jsonObect.put("MobileDevice", 7);
        jsonObect.put("ProductId", 6);
        jsonObect.put("ReturnId", UpdateVinCorrectionContiue.getReturnId());
        jsonObect.put("TaxPeriod", UpdateVinCorrectionContiue.getTaxPeriod());
        jsonObect.put("TaxPeriodId", UpdateVinCorrectionContiue.getTaxPeriodId());
        jsonObect.put("TaxYear", UpdateVinCorrectionContiue.getTaxYear());
        jsonObect.put("TaxYearId", UpdateVinCorrectionContiue.getTaxYearId());
    }
    public void REPORTVEHICLEUPDATE() throws IOException, JSONException {

        reportingVehicleUpdateBean = new ReportingVehicleUpdateBean();
        // The flags come from static getters on ReportingVehicleUpdateBean. The instance created
        // above does not affect them.
        jsonObect.put(mContext.getResources().getString(R.string.IsTaxable), ReportingVehicleUpdateBean.isIsTaxable());
        jsonObect.put(mContext.getResources().getString(R.string.IsSuspended), ReportingVehicleUpdateBean.isIsSuspended());
        jsonObect.put(mContext.getResources().getString(R.string.IsLowMileage), ReportingVehicleUpdateBean.isIsLowMileage());
        jsonObect.put(mContext.getResources().getString(R.string.IsPriorYear), ReportingVehicleUpdateBean.isIsPriorYear());
        jsonObect.put(mContext.getResources().getString(R.string.IsSoldDestroyed), ReportingVehicleUpdateBean.isIsSoldDestroyed());
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), ReportingVehicleUpdateBean.getReturnId());
    }
}
