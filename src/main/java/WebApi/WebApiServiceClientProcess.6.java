package WebApi;
import ServiceBeans.CreateBusinessBean;
import ServiceBeans.CreateDesigneeDOBBean;
import ServiceBeans.ForgotusernameBean;
import ServiceBeans.NewReturnBean;
import ServiceBeans.ResetPasswordBean;
import ServiceBeans.SignupBean;
import ServiceBeans.ThirdPartyBean;

import android.content.Context;
import android.os.AsyncTask;
import com.daltalin.R;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that builds a JSON request body. Each upper-case method creates a new bean and
 * copies its fields into the shared jsonObect under the names the web API expects; METHOD picks
 * variants within a builder.
 */
public class WebApiServiceClientProcess extends AsyncTask<String, Void, String>
{
	private String METHOD;
	private Context mContext;
    /**
     * Shared by every builder. put replaces an earlier value under the same key, so running two
     * builders on one object merges their fields, and the later one wins for keys such as
     * BusinessInfoId or Email.
     */
    private JSONObject jsonObect;

    CreateBusinessBean createBusinessBean;
    ThirdPartyBean thirdPartyBean;
    NewReturnBean newReturnBean;
    SignupBean signupBean;
    CreateDesigneeDOBBean createDesigneeDOBBean;
    ForgotusernameBean forgotusernameBean;
    ResetPasswordBean resetPasswordBean;

   public void CREATEBUSINESS() throws IOException, JSONException
   {
       createBusinessBean = new CreateBusinessBean();
       // Key names here are literals and must match the server's field names exactly, including
       // case.
       jsonObect.put("BusinessName",CreateBusinessBean.getBusinessName());
       jsonObect.put("NameControl",CreateBusinessBean.getNameControl());
       jsonObect.put("IsAcceptedNameControl",CreateBusinessBean.isIsAcceptedNameControl());
       jsonObect.put("Ein",CreateBusinessBean.getEin());
       jsonObect.put("BusinessTypeName",CreateBusinessBean.getBusinessTypeName());
       jsonObect.put("State",CreateBusinessBean.getState());
       jsonObect.put("City",CreateBusinessBean.getCity());
       jsonObect.put("Country",CreateBusinessBean.getCountry());
       jsonObect.put("Zip",CreateBusinessBean.getZip());
       jsonObect.put("IRSPin",CreateBusinessBean.getIRSPin());
       jsonObect.put("SAName",CreateBusinessBean.getSAName());
       jsonObect.put("SATitle",CreateBusinessBean.getSATitle());
       jsonObect.put("SADayTimePhone", CreateBusinessBean.getSADayTimePhone());
       jsonObect.put("SAEmail",CreateBusinessBean.getSAEmail());
       jsonObect.put("UserType",CreateBusinessBean.getUserType());
       jsonObect.put("IsForeignAddress",CreateBusinessBean.isIsForeignAddress());
       jsonObect.put("AddressLine1", CreateBusinessBean.getAddressLine1());
       
       jsonObect.put("DesigneeList",CreateBusinessBean.getDesigneeList());

       jsonObect.put("Phone",CreateBusinessBean.getPhone());
       jsonObect.put("Phone1",CreateBusinessBean.getPhone1());
       jsonObect.put("Phone2",CreateBusinessBean.getPhone2());
       jsonObect.put("Sms",CreateBusinessBean.getSms());
       jsonObect.put("Sms1",CreateBusinessBean.getSms1());
       jsonObect.put("Sms2", CreateBusinessBean.getSms2());
       jsonObect.put("Fax",CreateBusinessBean.getFax());
       jsonObect.put("Fax1",CreateBusinessBean.getFax1());
       jsonObect.put("Fax2",CreateBusinessBean.getFax2());
       jsonObect.put("Email",CreateBusinessBean.getEmail());
       jsonObect.put("Email1",CreateBusinessBean.getEmail1());
       jsonObect.put("Email2",CreateBusinessBean.getEmail2());

       jsonObect.put("TaxMonthEnd",CreateBusinessBean.getTaxMonthEnd());
       jsonObect.put("BusinessInfoId",CreateBusinessBean.getBusinessInfoId());
       jsonObect.put("UserId",CreateBusinessBean.getUserId());
   }
    public void CREATETHIRDPARTYDESIGNEE() throws IOException, JSONException
    {
        thirdPartyBean = new ThirdPartyBean();
        // Key names come from string resources, so renaming one of those resources changes the
        // field name the server receives. mContext must be set before any resource-keyed builder
        // runs.
        jsonObect.put(mContext.getResources().getString(R.string.DesigneeName),thirdPartyBean.getDesigneeName());
        jsonObect.put(mContext.getResources().getString(R.string.DesigneePhone),thirdPartyBean.getDesigneePhone());
        jsonObect.put(mContext.getResources().getString(R.string.DesigneePIN),thirdPartyBean.getDesigneePIN());
        jsonObect.put(mContext.getResources().getString(R.string.BusinessInfoId),thirdPartyBean.getBusinessInfoId());
        // The designee id is sent only for the "Thirdparty_New_Edit" variant, compared without
        // regard to case. Any other METHOD value sends no id. METHOD must be set before this runs.
        if(METHOD.equalsIgnoreCase("Thirdparty_New_Edit"))
        {
            jsonObect.put(mContext.getResources().getString(R.string.DesigneeId),thirdPartyBean.getDesigneeId());
        }
    }
    public void CREATERETURN() throws IOException, JSONException
    {
        newReturnBean = new NewReturnBean();
        jsonObect.put(mContext.getResources().getString(R.string.BusinessDesigneeID),newReturnBean.getBusinessDesigneeID());
        jsonObect.put(mContext.getResources().getString(R.string.IsConsent),newReturnBean.isIsConsent());
        jsonObect.put(mContext.getResources().getString(R.string.TaxForm),newReturnBean.getTaxForm());
        jsonObect.put(mContext.getResources().getString(R.string.ProductName),newReturnBean.getProductName());
        jsonObect.put(mContext.getResources().getString(R.string.IsFinalReturn),newReturnBean.isIsFinalReturn());
        jsonObect.put(mContext.getResources().getString(R.string.BusinessInfoId),newReturnBean.getBusinessInfoId());
        jsonObect.put(mContext.getResources().getString(R.string.TaxYearId),newReturnBean.getTaxYearId());
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId),newReturnBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.TaxPeriodId),newReturnBean.getTaxPeriodId());
        jsonObect.put(mContext.getResources().getString(R.string.MonthWeightIncreased),newReturnBean.getMonthWeightIncreased());
        jsonObect.put(mContext.getResources().getString(R.string.IsAddressChange),newReturnBean.isIsAddressChange());
        jsonObect.put(mContext.getResources().getString(R.string.PartnerId),newReturnBean.getPartnerId());
        jsonObect.put(mContext.getResources().getString(R.string.AmendmentReturnID),newReturnBean.getAmendmentReturnID());
        jsonObect.put(mContext.getResources().getString(R.string.MonthWeightIncreasedId), newReturnBean.getMonthWeightIncreasedId());
        jsonObect.put(mContext.getResources().getString(R.string.ConsentPin),newReturnBean.getConsentPin());
        jsonObect.put(mContext.getResources().getString(R.string.ProductId),newReturnBean.getProductId());
        jsonObect.put(mContext.getResources().getString(R.string.AmendmentsId),newReturnBean.getAmendmentsId());
        jsonObect.put(mContext.getResources().getString(R.string.UserType),newReturnBean.getUserType());
        // Fixed value sent as the string "7", not a number, and not taken from the bean. SIGNUP
        // sends the same pair.
        jsonObect.put("MobileDevice","7");
        // IsExistingReturn is sent only when AmendmentsId is non-zero. With zero the key is left
        // out entirely rather than sent as false.
        if(newReturnBean.getAmendmentsId() != 0)
            jsonObect.put(mContext.getResources().getString(R.string.IsExistingReturn),newReturnBean.isIsExistingReturn());

    }
    public void SIGNUP() throws IOException, JSONException
    {
        signupBean = new SignupBean();
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_ispaidpreparer),signupBean.getPaidPrepare());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_hearus),signupBean.getHearUs());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_username),signupBean.getUserName());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_pasword),signupBean.getPassword());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_cnfrmpasswrd),signupBean.getConfirmPassword());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_email),signupBean.getEmail());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_cnfrmemail),signupBean.getConfirmEmail());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_firstname),signupBean.getFirstName());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_lastname),signupBean.getLastName());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_phnnumber),signupBean.getPhonenumber());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_othrawarness),signupBean.getOtherAwarness());
        jsonObect.put("MobileDevice","7");
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_usertype),signupBean.getUserType());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_loginpagelink),signupBean.getLoginPgLnk());
    }
    public void DESIGNEEDOB() throws IOException, JSONException
    {
        createDesigneeDOBBean = new CreateDesigneeDOBBean();
        // Expects getDateofbirth() to return a non-null string; only the empty string takes the
        // else branch.
        if(!createDesigneeDOBBean.getDateofbirth().equalsIgnoreCase(""))
        {
            // Turns the plain date into a timestamp by adding a midnight UTC time part in ISO-8601
            // form, so the value must already be a bare date with no time of its own.
            jsonObect.put("Dateofbirth", createDesigneeDOBBean.getDateofbirth()+"T00:00:00.000Z");
        }
        else
        {
            // With org.json, putting null removes the key, so an empty date of birth leaves
            // "Dateofbirth" out of the body rather than sending a JSON null.
            jsonObect.put("Dateofbirth",null);
        }
        jsonObect.put("Email", createDesigneeDOBBean.getEmail());
        jsonObect.put("UserId", createDesigneeDOBBean.getUserId());
        jsonObect.put("LoginId", createDesigneeDOBBean.getLoginId());
        // The four contact fields are sent only when isPress is set; otherwise the body carries
        // just the date of birth, email and ids.
        if(createDesigneeDOBBean.isPress)
        {
            jsonObect.put("cellphone",createDesigneeDOBBean.getCellphone());
            jsonObect.put("DirectPhoneNumber",createDesigneeDOBBean.getDirectPhoneNumber());
            jsonObect.put("ExtensionNumber",createDesigneeDOBBean.getExtensionNumber());
            jsonObect.put("SnEmail",createDesigneeDOBBean.getSnEmail());
        }
    }
    public void FORGOTUSER() throws IOException, JSONException
    {
        forgotusernameBean = new ForgotusernameBean();
        forgotusernameBean.getEmail();

    }
    public void RESETPASSWORD() throws IOException, JSONException
    {
        resetPasswordBean = new ResetPasswordBean();
        jsonObect.put("ConfirmPassword",resetPasswordBean.getConfirmPassword());
        // The bean's new password goes out under the key "Password", next to "ConfirmPassword".
        jsonObect.put("Password",resetPasswordBean.getNewPassword());
        jsonObect.put("UserGUID",resetPasswordBean.getUserGUID());
        jsonObect.put("LoginId",resetPasswordBean.getLoginId());

    }
}
