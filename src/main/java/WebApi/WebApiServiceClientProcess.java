package WebApi;

import IxreTo.AllBusinessListSerBean;
import IxreTo.AmendCollectReturnSerBean;
import IxreTo.AmendVehicleErrorListSerBean;
import IxreTo.AmendmentVehicleListSerBean;
import IxreTo.BalanceDueSerBean;
import IxreTo.BusinessListSerBean;
import IxreTo.CellNoSerBean;
import IxreTo.CollectBusinessSerBean;
import IxreTo.CollectReturnSerBean;
import IxreTo.CommonSerBean;
import IxreTo.CreateOrderSerBean;
import IxreTo.CreateReturnSerBean;
import IxreTo.ErrorListSerBean;
import IxreTo.FaxNoSerBean;
import IxreTo.FilingTypeSerBean;
import IxreTo.ForgotUsernameServerBean;
import IxreTo.GrossWeightListSerBean;
import IxreTo.HowFoundSerBean;
import IxreTo.LoginServerBean;
import IxreTo.LowMilageErrorListSerBean;
import IxreTo.LowMilageExistServerBean;
import IxreTo.LowMilageVehicleListSerBean;
import IxreTo.PaymentListSerBean;
import IxreTo.PriceListSerBean;
import IxreTo.PriceSerBean;
import IxreTo.PriorSuspendedVehExistServerBean;
import IxreTo.PriorSuspendedVehicleListSerBean;
import IxreTo.PriorVinListSerBean;
import IxreTo.PriorYearErrorListSerBean;
import IxreTo.RegisterServerBean;
import IxreTo.ReportingVehicleServerBean;
import IxreTo.ReturnListSerBean;
import IxreTo.ReturnStatusListSerBean;
import IxreTo.SaveIRSSerBean;
import IxreTo.SavedCardListSerBean;
import IxreTo.ShoppingCartSerBean;
import IxreTo.SoldErrorListSerBean;
import IxreTo.SoldVehExistServerBean;
import IxreTo.SoldVehicleListSerBean;
import IxreTo.StateListSerBean;
import IxreTo.SummaryErrorListSerBean;
import IxreTo.SummaryTaxReturnSerBean;
import IxreTo.SuspendedVehExistServerBean;
import IxreTo.SuspendedVehicleListSerBean;
import IxreTo.TaxableVehExistServerBean;
import IxreTo.TaxableVehicleErrorListSerBean;
import IxreTo.TaxableVehicleListSerBean;
import IxreTo.ThirdPartyExistServerBean;
import IxreTo.ThirdPartyFromReturnSerBean;
import IxreTo.ThirdpartyListSerBean;
import IxreTo.TransmitReturnSerBean;
import IxreTo.UpdateAmendErrorListSerBean;
import IxreTo.UpdateAmendReturnSerBean;
import IxreTo.UserProfileBean;
import IxreTo.VinAmendPaidListSerBean;
import IxreTo.VinCollectReturnSerBean;
import IxreTo.VinVehExistServerBean;
import IxreTo.VinVehicleListSerBean;
import IxreTo.YearMonthListSerBean;

import ServiceBeans.ChangePasswordBean;
import ServiceBeans.CommonServiceBean;
import ServiceBeans.CreateAmendTaxable;
import ServiceBeans.CreateBusinessBean;
import ServiceBeans.CreateDesigneeDOBBean;
import ServiceBeans.CreateFeedBackBean;
import ServiceBeans.CreateLowMilageVehicleBean;
import ServiceBeans.CreateOrderBean;
import ServiceBeans.CreatePriorSuspendedVehicleBean;
import ServiceBeans.CreateSKUBean;
import ServiceBeans.CreateSoldVehicleBean;
import ServiceBeans.CreateSuspendedVehicleBean;
import ServiceBeans.CreateTaxableFilingBean;
import ServiceBeans.CreateTaxableVehicleBean;
import ServiceBeans.CreateUserProfile;
import ServiceBeans.CreateVinVehicleBean;
import ServiceBeans.ForgotpasswordBean;
import ServiceBeans.ForgotusernameBean;
import ServiceBeans.NewReturnBean;
import ServiceBeans.ReportingVehicleUpdateBean;
import ServiceBeans.ResetPasswordBean;
import ServiceBeans.SigninBean;
import ServiceBeans.SignupBean;
import ServiceBeans.TaxPeriodContinueBean;
import ServiceBeans.TaxPeriodContinueEditBean;
import ServiceBeans.ThirdPartyBean;
import ServiceBeans.UpdateVinCorrectionContiue;

import android.content.Context;
import android.os.AsyncTask;

import cc.cloudist.acplibrary.ACProgressCustom;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daltalin.CommonDatas.CommonDataBean;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONObject;

/**
 * Runs one web request off the UI thread: the String parameters feed the request, no progress is
 * published (Void), and the String result is what the task yields. An AsyncTask instance can be
 * executed only once, so a new instance is needed for every request. The connection, stream and
 * result fields below therefore hold the state of a single call and are never shared between
 * requests.
 */
public class WebApiServiceClientProcess extends AsyncTask<String, Void, String> {


    CommonDataBean commonDataBean;

    Gson gson;
    GsonBuilder gsonBuilder;

    private String myURL;
    private URL myUrl;
    private ACProgressCustom dialog;
    private HttpURLConnection connection;
    private InputStream in;
    private String inputLine;
    private InputStreamReader inputStreamReader;
    private DataOutputStream wr;
    private String METHOD;
    private String REQUEST_METHOD;
    private JSONObject jsonObect;
    private int RESPONSE_CODE;
    private String RESULT;
    private int AmendentId;
    private int ProductId;

    private Context mContext;

    /**
     * Typed with String so that it matches the AsyncTask result type; the listener receives the
     * same String the task produces.
     */
    private AsyncTaskCompleteListener<String> callback;


    /**
     * HttpURLConnection's timeout setters take milliseconds, so 100000 passed to them would mean
     * 100 seconds. Each of the two fields is a separate limit: one for the read, one for the
     * connect.
     */
    private int READ_TIMEOUT = 100000;
    private int CONNECTION_TIMEOUT = 100000;

    //ServiceBeans..
    SignupBean signupBean;
    SigninBean signinBean;
    ForgotpasswordBean forgotpasswordBean;
    ForgotusernameBean forgotusernameBean;
    ResetPasswordBean resetPasswordBean;
    ChangePasswordBean changePasswordBean;
    CommonServiceBean commonServiceBean;
    UserProfileBean userProfileBean;
    CreateUserProfile createUserProfile;
    CollectBusinessSerBean collectBusinessBean;
    CreateBusinessBean createBusinessBean;
    NewReturnBean newReturnBean;
    CreateReturnSerBean createListSerBean;
    BusinessListSerBean businessListSerBean;
    AllBusinessListSerBean allbusinessListSerBean;
    CreateTaxableVehicleBean createTaxableVehicleBean;
    TaxableVehicleListSerBean taxableVehicleListSerBean;
    TaxableVehExistServerBean taxableVehExistServerBean;
    SoldVehicleListSerBean soldVehicleListSerBean;
    CreateSoldVehicleBean createSoldVehicleBean;
    SoldVehExistServerBean soldVehExistServerBean;
    CreatePriorSuspendedVehicleBean createPriorSuspendedVehicleBean;
    PriorSuspendedVehicleListSerBean priorSuspendedVehicleListSerBean;
    PriorSuspendedVehExistServerBean priorSuspendedVehExistServerBean;
    ReportingVehicleUpdateBean reportingVehicleUpdateBean;
    CreateSuspendedVehicleBean createSuspendedVehicleBean;
    SuspendedVehicleListSerBean suspendedVehicleListSerBean;
    SuspendedVehExistServerBean suspendedVehExistServerBean;
    CreateVinVehicleBean createVinVehicleBean;
    VinVehicleListSerBean vinVehicleListSerBean;
    VinVehExistServerBean vinVehExistServerBean;
    AmendmentVehicleListSerBean amendmentVehicleListSerBean;
    CreateLowMilageVehicleBean createLowMilageVehicleBean;
    LowMilageVehicleListSerBean lowMilageVehicleListSerBean;
    LowMilageExistServerBean lowMilageExistServerBean;
    CreateAmendTaxable createAmendTaxable;
    PriorVinListSerBean priorVinListSerBean;
    VinAmendPaidListSerBean vinAmendPaidListSerBean;

    //Register & Login
    RegisterServerBean registerSerBean;
    LoginServerBean loginSerBean;
    ForgotUsernameServerBean forgotUsernameServerBean;
    ReportingVehicleServerBean reportingVehicleServerBean;

    //Updating
    UpdateAmendReturnSerBean updateAmendReturnSerBean;
    UpdateAmendErrorListSerBean updateAmendErrorListSerBean;
    UpdateVinCorrectionContiue vinCorrectionContiue;
    CollectReturnSerBean collectReturnBean;
    VinCollectReturnSerBean vinCollectReturnSerBean;
    AmendCollectReturnSerBean amendCollectReturnSerBean;

    // Error List..
    ErrorListSerBean errorListSerBean;
    LowMilageErrorListSerBean lowMilageErrorListSerBean;
    TaxableVehicleErrorListSerBean taxableVehicleErrorListSerBean;
    PriorYearErrorListSerBean priorYearErrorListSerBean;
    SummaryErrorListSerBean summaryErrorListSerBean;
    SoldErrorListSerBean soldErrorListSerBean;
    AmendVehicleErrorListSerBean amendVehicleErrorListSerBean;

    //filing type..
    FilingTypeSerBean filingTypeSerBean;

    //grossweight..
    GrossWeightListSerBean grossWeightListSerBean;

    //price..
    PriceSerBean priceSerBean;
    PriceListSerBean priceListSerBean;

    //Third Party..
    ThirdPartyBean thirdPartyBean;
    CreateFeedBackBean createFeedBackBean;
    CommonSerBean commonSerBean;
    ThirdpartyListSerBean thirdpartyListSerBean;
    ThirdPartyFromReturnSerBean thirdPartyFromReturnSerBean;
    FaxNoSerBean faxNoSerBean;
    CellNoSerBean cellNoSerBean;
    ThirdPartyExistServerBean thirdPartyExistSerBean;

    HowFoundSerBean howFoundSerBean;
    SaveIRSSerBean saveIRSSerBean;

    //Tax period..
    TaxPeriodContinueBean taxPeriodContinueBean;
    YearMonthListSerBean yearMonthListSerBan;
    TaxPeriodContinueEditBean taxPeriodContinueEditBean;

    //TransmmitReturn..
    TransmitReturnSerBean transmitReturnSerBean;

    //SavedCC..
    SavedCardListSerBean savedCardListSerBean;

    //Payment..
    PaymentListSerBean paymentListSerBean;

    CreateOrderSerBean createOrderSerBean;
    CreateOrderBean createOrderBean;
    BalanceDueSerBean balanceDueSerBean;
    ShoppingCartSerBean shoppingCartSerBean;

    //Create SKU..
    CreateSKUBean createSKUBean;

    ReturnListSerBean returnListSerBean;
    SummaryTaxReturnSerBean summaryTaxReturnSerBean;
    CreateTaxableFilingBean createTaxableFilingBean;
    CreateDesigneeDOBBean createDesigneeDOBBean;
    StateListSerBean stateListSerBean;
    ReturnStatusListSerBean returnStatusListSerBean;

    /**
     * Keeps the context and the listener for the lifetime of this task and sets nothing else.
     * Every bean and connection field starts out null, and RESPONSE_CODE, AmendentId and ProductId
     * start out at zero until something assigns them.
     */
    public WebApiServiceClientProcess(Context mContext, AsyncTaskCompleteListener<String> callback) {
        this.mContext = mContext;

        this.callback = callback;
    }

}
