package WebApi;
import IxreTo.PriceSerBean;
import IxreTo.UpdateAmendReturnSerBean;

import ServiceBeans.ChangePasswordBean;
import ServiceBeans.CommonServiceBean;
import ServiceBeans.CreateAmendTaxable;
import ServiceBeans.CreateFeedBackBean;
import ServiceBeans.CreateOrderBean;
import ServiceBeans.CreateSKUBean;
import ServiceBeans.CreateTaxableFilingBean;

import android.content.Context;
import android.os.AsyncTask;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.R;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON request bodies on an AsyncTask whose input, progress and result types are String,
 * Void and String. Each upper-case method fills jsonObect for one operation and propagates
 * JSONException to its caller.
 */
public class WebApiServiceClientProcess extends
        AsyncTask<String, Void, String> {

    private Context mContext;
    /**
     * Shared by every builder. CREATEORDER, CREATESKUINFO and CREATETAXFILING replace it with a
     * new object, so keys added before those calls are dropped. The other builders add to whatever
     * it already holds, and a repeated key overwrites the earlier value.
     */
    private JSONObject jsonObect;
    ChangePasswordBean changePasswordBean=null;
    CommonServiceBean commonServiceBean=null;
    CommonDataBean commonDataBean=null;
    PriceSerBean priceSerBean=null;
    CreateOrderBean createOrderBean=null;
    CreateSKUBean createSKUBean=null;
    CreateTaxableFilingBean createTaxableFilingBean=null;
    UpdateAmendReturnSerBean updateAmendReturnSerBean=null;
    CreateAmendTaxable createAmendTaxable=null;
    CreateFeedBackBean createFeedBackBean=null;
/**
 * Change-password body. A new bean is created here and its getters supply the user-specific
 * fields, while the remaining fields get fixed values.
 */
private void CHANGEPASSWORD() throws JSONException {
        changePasswordBean = new ChangePasswordBean();
        jsonObect.put(mContext.getResources().getString(R.string.UserId),changePasswordBean.getUserId());
        jsonObect.put("AdminUserId",0);
        jsonObect.put("ConfirmPassword",changePasswordBean.getConfirmPassword());
        // On Android, putting a null value removes the key instead of writing JSON null, so
        // Dateofbirth is never present in the body. The same applies to any getter in this class
        // that returns a null object.
        jsonObect.put("Dateofbirth",null);
        jsonObect.put("IsBookKeeper",false);
        jsonObect.put("LoginId",changePasswordBean.getLoginId());
        // Sent as the number 7 here and in AMENDCONTINUEEDIT and UPDATEAMENDRETURN, but as the
        // string "7" in CREATEORDER.
        jsonObect.put("MobileDevice",7);
        jsonObect.put("OldPassword",changePasswordBean.getOldPassword());
        jsonObect.put("Password",changePasswordBean.getPassword());
        jsonObect.put("POCCheck",false);
        jsonObect.put("UserProfileId",changePasswordBean.getUserProfileID());
    }
private void TRANSMITRETURN() throws JSONException {
        commonServiceBean = new CommonServiceBean();
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), commonDataBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.UserId), commonDataBean.getUserId());
        // Concatenating with "" turns the value into a JSON string. A null object becomes the text
        // "null", so the key is still sent, unlike a direct put of null.
        jsonObect.put("ClientTime",""+commonServiceBean.getClientTime());
    jsonObect.put("ClientTimeZone",""+commonServiceBean.getClientTimeZone());
    jsonObect.put("ProductId",commonDataBean.getProductId());
}

private void IRSPIN() throws JSONException {
        commonServiceBean = new CommonServiceBean();
    jsonObect.put(mContext.getResources().getString(R.string.ReturnId), commonDataBean.getReturnId());
    jsonObect.put(mContext.getResources().getString(R.string.UserId), commonDataBean.getUserId());
  // The PIN is sent as a string, built the same way as ClientTime.
  jsonObect.put("PIN",""+commonServiceBean.getTransactionPIN());
}
private void APPLYBONUSPOINT() throws JSONException {
        priceSerBean = new PriceSerBean();
    jsonObect.put(mContext.getResources().getString(R.string.ReturnId), commonDataBean.getReturnId());
    jsonObect.put("Discountcode",priceSerBean.getDiscountcode());
    jsonObect.put("RedeemedBonusPoints",priceSerBean.getRedeemedBonusPoints());
    jsonObect.put(mContext.getResources().getString(R.string.UserId), commonDataBean.getUserId());
}
/**
 * Order body with two nested objects. Keys are literals here rather than string resources.
 */
private void CREATEORDER() throws JSONException {
        createOrderBean = new CreateOrderBean();
        jsonObect = new JSONObject();

        jsonObect.put("AmendmentTypeId", createOrderBean.getAmendmentTypeId());
        jsonObect.put("ProductId", commonDataBean.getProductId());
        jsonObect.put("ReturnId", commonDataBean.getReturnId());
        jsonObect.put("UserId", commonDataBean.getUserId());
        jsonObect.put("MobileDevice", "7");

        // Carries only FirstName. It is attached to the body only after the card object is filled.
        JSONObject BilingDataUI = new JSONObject();
        BilingDataUI.put("FirstName", createOrderBean.getFirstName());

        jsonObect.put("BusinessInfoId", commonDataBean.getBusinessId());

        JSONObject CreditCardDataUI = new JSONObject();
        CreditCardDataUI.put("CreditCardHolderName", createOrderBean.getCreditCardHolderName());
        CreditCardDataUI.put("CreditCardNo", createOrderBean.getCreditCardNo());
        CreditCardDataUI.put("CreditCardType",createOrderBean.getCreditCardType());
        CreditCardDataUI.put("Month",createOrderBean.getMonth());
        CreditCardDataUI.put("SecurityCodeNo", createOrderBean.getSecurityCodeNo());
        CreditCardDataUI.put("Year",createOrderBean.getYear());
        // IsSaveCard is present only when the bean says true, and then as the string "true". When
        // false the key is absent rather than false.
        if (createOrderBean.isIsSaveCard()) {
            CreditCardDataUI.put("IsSaveCard", "true");
        }


        jsonObect.put("BilingDataUI", BilingDataUI);
        jsonObect.put("CreditCardDataUI", CreditCardDataUI);


    }


/**
 * Return, user, product and business ids are copied into both the top level and
 * ProductOptionDataUI. SMSAlertDataUI and FaxDataUI carry ReturnId too, and FaxDataUI also carries
 * BusinessInfoId. Each nested object holds its own copy.
 */
private void CREATESKUINFO() throws JSONException {
        createSKUBean = new CreateSKUBean();
        jsonObect = new JSONObject();
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), createSKUBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.UserId), createSKUBean.getUserId());
        jsonObect.put(mContext.getResources().getString(R.string.ProductId), createSKUBean.getProductId());
        jsonObect.put(mContext.getResources().getString(R.string.BusinessInfoId), createSKUBean.getBusinessInfoId());

        JSONObject ProductOptionDataUI = new JSONObject();
        ProductOptionDataUI.put(mContext.getResources().getString(R.string.ReturnId), createSKUBean.getReturnId());
        ProductOptionDataUI.put(mContext.getResources().getString(R.string.UserId), createSKUBean.getUserId());
        ProductOptionDataUI.put(mContext.getResources().getString(R.string.ProductId), createSKUBean.getProductId());
        ProductOptionDataUI.put(mContext.getResources().getString(R.string.BusinessInfoId), createSKUBean.getBusinessInfoId());
        ProductOptionDataUI.put("SkuId", createSKUBean.getSkuId());

        JSONObject SMSAlertDataUI = new JSONObject();
        SMSAlertDataUI.put(mContext.getResources().getString(R.string.ReturnId), createSKUBean.getReturnId());
        // Always an empty array, and the single number goes in CellphoneNo. FaxNoList below is
        // built the same way.
        SMSAlertDataUI.put("CellphoneNoList",new JSONArray());
        SMSAlertDataUI.put("IsCellphoneNospecified", createSKUBean.isIsCellphoneNospecified());
        SMSAlertDataUI.put("CellphoneNo", createSKUBean.getCellphoneNo());

        JSONObject FaxDataUI = new JSONObject();
        FaxDataUI.put(mContext.getResources().getString(R.string.ReturnId), createSKUBean.getReturnId());
        FaxDataUI.put(mContext.getResources().getString(R.string.BusinessInfoId), createSKUBean.getBusinessInfoId());
        FaxDataUI.put("FaxNoList",new JSONArray());
        FaxDataUI.put("IsFaxNospecified", createSKUBean.isIsFaxNospecified());
        FaxDataUI.put("FaxNo", createSKUBean.getFaxNo());

        jsonObect.put("ProductOptionDataUI", ProductOptionDataUI);
        jsonObect.put("SMSAlertDataUI", SMSAlertDataUI);
        jsonObect.put("FaxDataUI", FaxDataUI);


    }

/**
 * Filing body. Both nested objects take ReturnId from commonDataBean, and their top-level keys
 * come from string resources.
 */
private void CREATETAXFILING() throws JSONException {
        createTaxableFilingBean = new CreateTaxableFilingBean();
        jsonObect = new JSONObject();
        JSONObject jsonObectFilingOption = new JSONObject();
        jsonObectFilingOption.put(mContext.getResources().getString(R.string.ReturnId),commonDataBean.getReturnId());
        jsonObectFilingOption.put(mContext.getResources().getString(R.string.ProductId),commonDataBean.getProductId());
        jsonObectFilingOption.put(mContext.getResources().getString(R.string.FilingType), createTaxableFilingBean.getFilingType());


    JSONObject jsonObectTaxPayOptionDataUI = new JSONObject();
        jsonObectTaxPayOptionDataUI.put(mContext.getResources().getString(R.string.ReturnId), commonDataBean.getReturnId());
       jsonObectTaxPayOptionDataUI.put(mContext.getResources().getString(R.string.IrsPayOptionId), createTaxableFilingBean.getIrsPayOptionId());
       jsonObectTaxPayOptionDataUI.put(mContext.getResources().getString(R.string.AccountTypeId),createTaxableFilingBean.getAccountTypeId());
       jsonObectTaxPayOptionDataUI.put(mContext.getResources().getString(R.string.AccountNumber), createTaxableFilingBean.getAccountNumber());
        jsonObectTaxPayOptionDataUI.put(mContext.getResources().getString(R.string.BankName), createTaxableFilingBean.getBankName());
        jsonObectTaxPayOptionDataUI.put(mContext.getResources().getString(R.string.Rtn),createTaxableFilingBean.getRtn());


       // Key names come from string resources, so editing those resources changes the keys sent.
       jsonObect.put(mContext.getResources().getString(R.string.FilingOptionDataUI), jsonObectFilingOption);
       jsonObect.put(mContext.getResources().getString(R.string.TaxPayOptionDataUI),jsonObectTaxPayOptionDataUI);
    }

    /**
     * Amended vehicle body. It keeps the prior category and weight alongside the new gross weight.
     */
    private void CREATEAMENDTAXABLEVEHICLE() throws JSONException {
        createAmendTaxable = new CreateAmendTaxable();
    jsonObect.put("AmendmentTypeId",createAmendTaxable.getAmendmentTypeId());
        jsonObect.put(mContext.getResources().getString(R.string.GrossWeight),createAmendTaxable.getGrossWeight());
        jsonObect.put(mContext.getResources().getString(R.string.IsLoggingVehicle),createAmendTaxable.isIsLoggingVehicle());
        jsonObect.put(mContext.getResources().getString(R.string.IsNewAmendment),createAmendTaxable.isIsNewAmendment());
        jsonObect.put("PriorCategory",createAmendTaxable.getPriorCategory());
        jsonObect.put("PriorGrossWeight",createAmendTaxable.getPriorGrossWeight());
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId),createAmendTaxable.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.VIN),createAmendTaxable.getVIN());
        jsonObect.put(mContext.getResources().getString(R.string.VehicleDetailsID),createAmendTaxable.getVehicleDetailsID());
     }
   /**
    * Same field set as UPDATEAMENDRETURN, but most keys come from string resources instead of
    * literals.
    */
   private void AMENDCONTINUEEDIT() throws IOException, JSONException {
       updateAmendReturnSerBean = new UpdateAmendReturnSerBean();
       jsonObect.put(mContext.getResources().getString(R.string.AmendmentsId),updateAmendReturnSerBean.getAmendmentsId());
       jsonObect.put(mContext.getResources().getString(R.string.BusinessInfoId), updateAmendReturnSerBean.getBusinessInfoId());
       jsonObect.put("IsAdminCreate",false);
       jsonObect.put("MobileDevice",7);
       jsonObect.put(mContext.getResources().getString(R.string.MonthWeightIncreased), updateAmendReturnSerBean.getMonthWeightIncreased());
       jsonObect.put(mContext.getResources().getString(R.string.MonthWeightIncreasedId), updateAmendReturnSerBean.getMonthWeightIncreasedId());
       // ProductId and ProductName are fixed here and do not come from the bean.
       jsonObect.put(mContext.getResources().getString(R.string.ProductId), 6);
       jsonObect.put(mContext.getResources().getString(R.string.ProductName), "FormAmend");
       jsonObect.put(mContext.getResources().getString(R.string.ReturnId), updateAmendReturnSerBean.getReturnId());
       jsonObect.put("TaxPeriod", updateAmendReturnSerBean.getTaxPeriod());
       jsonObect.put(mContext.getResources().getString(R.string.TaxPeriodId), updateAmendReturnSerBean.getTaxPeriodId());
       jsonObect.put("TaxYear", updateAmendReturnSerBean.getTaxYear());
       jsonObect.put(mContext.getResources().getString(R.string.TaxYearId), updateAmendReturnSerBean.getTaxYearId());

   }
    /**
     * Values are read through UpdateAmendReturnSerBean class calls, not through the instance
     * created on the first line.
     */
    private void UPDATEAMENDRETURN() throws JSONException {
       new UpdateAmendReturnSerBean();
       jsonObect.put("AmendmentsId",UpdateAmendReturnSerBean.getAmendmentsId());
       jsonObect.put("BusinessInfoId", UpdateAmendReturnSerBean.getBusinessInfoId());
       jsonObect.put("IsAdminCreate",false);
       jsonObect.put("MobileDevice",7);
       jsonObect.put("MonthWeightIncreased", UpdateAmendReturnSerBean.getMonthWeightIncreased());
       jsonObect.put("MonthWeightIncreasedId", UpdateAmendReturnSerBean.getMonthWeightIncreasedId());
       jsonObect.put("ProductId", 6);
       jsonObect.put("ProductName", "FormAmend");
       jsonObect.put("ReturnId", UpdateAmendReturnSerBean.getReturnId());
       jsonObect.put("TaxPeriod", UpdateAmendReturnSerBean.getTaxPeriod());
       jsonObect.put("TaxPeriodId", UpdateAmendReturnSerBean.getTaxPeriodId());
       jsonObect.put("TaxYear", UpdateAmendReturnSerBean.getTaxYear());
       jsonObect.put("taxYearId", UpdateAmendReturnSerBean.getTaxYearId());

   }

    /**
     * Feedback body. ReferenceProfilelist is always sent as a string, never as an array.
     */
    private void CREATEFEEDBACK() throws JSONException{
       createFeedBackBean= new CreateFeedBackBean();
        jsonObect.put(mContext.getResources().getString(R.string.UserId), commonDataBean.getUserId());
        jsonObect.put("Question1",createFeedBackBean.getQuestion1());
        jsonObect.put("Rating",createFeedBackBean.getRating());
        jsonObect.put("ReferenceProfilelist","");
    }
}
