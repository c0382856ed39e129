/*
 * Sends one request to the web API on a background thread and turns the reply into a status text
 * and into static beans that the screens read. doInBackground takes the operation name, the HTTP
 * verb and the address, and opens the connection. It then lets the operation's builder fill
 * jsonObect, writes that body for a POST, reads the reply and hands it to JSONReader. onPreExecute
 * must run first: it creates commonDataBean, whose token signs most requests, and shows the
 * progress dialog. onPostExecute closes that dialog after passing the result to the callback. The
 * status code, stream and result live in fields of the single instance.
 */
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
import android.util.Log;
import android.view.WindowManager;

import cc.cloudist.acplibrary.ACProgressCustom;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.GSONDatas.BusinessList;
import com.daltalin.GSONDatas.LowMilageVehicleList;
import com.daltalin.GSONDatas.PriorYearVehicleList;
import com.daltalin.GSONDatas.ReturnList;
import com.daltalin.GSONDatas.ReturnStatusList;
import com.daltalin.GSONDatas.SoldVehicleList;
import com.daltalin.GSONDatas.SuspendedVehicleList;
import com.daltalin.GSONDatas.AmendmentVehicleList;
import com.daltalin.GSONDatas.TaxableVehicleList;
import com.daltalin.GSONDatas.VinCorrectionExist;
import com.daltalin.GSONDatas.PaymentList;
import com.daltalin.GSONDatas.PriceList;
import com.daltalin.GSONDatas.SavedCardList;
import com.daltalin.GSONDatas.SchReturnList;
import com.daltalin.R;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one web request off the UI thread: the String parameters feed the request, no progress is
 * published (Void), and the String result is what the task yields. An AsyncTask instance can be
 * executed only once, so a new instance is needed for every request. The connection, stream and
 * result fields below therefore hold the state of a single call and are never shared between
 * requests.
 * <p>
 * The result is handed to the callback on the UI thread. It is the text JSONReader makes from the
 * response ("Successfull X", "Error X" or a call's own text) or a status string of the transport
 * such as "NoContent X", "SessionOut X" or one starting with "Connection Error".
 * <p>
 * Each upper-case method builds the JSON request body for one operation: it creates a new bean and
 * copies its fields into the shared jsonObect under the names the web API expects, and propagates
 * JSONException to its caller; METHOD picks variants within a builder. Most keys are read from
 * string resources, so the names sent over the wire change when those resources change.
 */
public class WebApiServiceClientProcess extends AsyncTask<String, Void, String> {


    /**
     * Created in onPreExecute, so it is null until the task is executed. doInBackground reads the
     * bearer token and the PDF file name's return id from it. JSONReader writes return ids and
     * totals through the CommonDataBean class.
     */
    CommonDataBean commonDataBean;

    /**
     * Built in onPreExecute with default settings. JSONReader uses it to map JSON array replies
     * onto the GSONDatas classes, so it must exist before a list reply is read.
     */
    Gson gson;
    GsonBuilder gsonBuilder;

    /**
     * The address from the third parameter. It is turned into myUrl only for real HTTP verbs, not
     * for PDF, VERSION or SCHPDF.
     */
    private String myURL;
    private URL myUrl;
    /**
     * Created and shown by spinProgressMethod during onPreExecute and dismissed in onPostExecute,
     * which therefore needs onPreExecute to have run first.
     */
    private ACProgressCustom dialog;
    /**
     * Opened for every verb except PDF, VERSION and SCHPDF. The GET/DELETE and POST branches read
     * its status and streams only after the builder has run.
     */
    private HttpURLConnection connection;
    /**
     * Reply stream. It starts null on each new instance and is set only for a 200 (the input
     * stream) or, outside the two PDF operations, a 400 (the error stream). Any other status
     * leaves it null, and that null is what sends control to the status-text branches.
     */
    private InputStream in;
    private String inputLine;
    private InputStreamReader inputStreamReader;
    private DataOutputStream wr;
    /**
     * Operation name from the first parameter. It chooses the body builder, whether a POST carries
     * the token, the special FORGOTUSERNAME body, the PDF file copy, and the case in JSONReader.
     * The switches on it match case-sensitively.
     */
    private String METHOD;
    /**
     * HTTP verb from the second parameter, or PDF, VERSION or SCHPDF, which skip the connection
     * entirely. The verb switches match only upper-case GET, DELETE and POST.
     */
    private String REQUEST_METHOD;
    /**
     * Request body, created anew for each call in doInBackground and filled by the CREATE* and other
     * builder methods. It must be non-null, and mContext must be set, before any of them runs, or
     * the first put fails. put replaces an earlier value under the same key, so running two
     * builders on one object merges their fields, and the later one wins for shared keys such as
     * ReturnId, VIN, BusinessInfoId or Email. CREATEORDER, CREATESKUINFO and CREATETAXFILING
     * replace it with a new object, so keys added before those calls are dropped.
     */
    private JSONObject jsonObect;
    /**
     * Status of the reply. Only 200 and 400 open a stream, so JSONReader only ever sees these two.
     * A 204 (GET or DELETE only) becomes a NoContent text, a 401 a SessionOut text, and anything
     * else a Connection Error text.
     */
    private int RESPONSE_CODE;
    /**
     * The text returned to the callback. It is null on a fresh instance and stays null when no
     * branch sets it, as happens for the PDF, VERSION and SCHPDF verbs.
     */
    private String RESULT;
    /**
     * Set from CommonDataBean only in TAXPERIODCONTINUEEDIT. There, the values 1 and 2 add
     * MonthWeightIncreasedId to the amendment body.
     */
    private int AmendentId;
    /**
     * Set from CommonDataBean only in TAXPERIODCONTINUEEDIT. There, 5 and 6 choose the two body
     * layouts, and any other value leaves the body empty.
     */
    private int ProductId;

    /**
     * Needed by nearly every builder, because most JSON key names are string resources. It is also
     * needed by the PDF branch for the external files directory and by the progress dialog's
     * builder.
     */
    private Context mContext;

    /**
     * Receives the result on the UI thread in onPostExecute, before the dialog is dismissed.
     */
    private AsyncTaskCompleteListener<String> callback;


    /**
     * In milliseconds, so 100 s without data during a read ends in SocketTimeoutException and a
     * Connection Error text. CONNECTION_TIMEOUT bounds the connect step the same way.
     */
    private int READ_TIMEOUT = 100000;
    private int CONNECTION_TIMEOUT = 100000;

    //ServiceBeans..
    SignupBean signupBean;
    SigninBean signinBean;
    ForgotpasswordBean forgotpasswordBean;
    /**
     * Set by FORGOTUSER and read by the POST branch to form the body. FORGOTUSER must therefore
     * run before that branch. This is the one request whose body is not taken from jsonObect.
     */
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
     * Stores only the context and the callback. commonDataBean, gson and the dialog are made in
     * onPreExecute, so the instance has to be started through execute; calling doInBackground
     * directly would reach the token with commonDataBean still null.
     */
    public WebApiServiceClientProcess(Context mContext, AsyncTaskCompleteListener<String> callback) {
        this.mContext = mContext;

        this.callback = callback;
    }

    /**
     * Runs on the worker thread in three steps: open and configure the connection, let the builder
     * chosen by METHOD fill jsonObect, then send the body (POST only) and read the reply by verb.
     * Each step leaves state in fields that the next step reads, so the order cannot change. For
     * example, the POST branch writes the very jsonObect the builder filled, and the reader
     * depends on the status the send produced.
     */
    @Override
    protected String doInBackground(String... URL) {
        // Needs at least three parameters, in this order: operation name, verb, address. With
        // fewer, the array access throws ArrayIndexOutOfBoundsException, which none of the catches
        // below handle.
        METHOD = URL[0];
        REQUEST_METHOD = URL[1];
        myURL = URL[2];

        try {
            // PDF, VERSION and SCHPDF open nothing. jsonObect stays null and no verb case below
            // matches, so the task returns RESULT unset. The PDF files themselves are fetched with
            // the GET verb under the operation names TAX2290_PDF and TAX2290_SCH_PDF.
            if (!REQUEST_METHOD.equalsIgnoreCase("PDF")
                    && !REQUEST_METHOD.equalsIgnoreCase("VERSION")
                    && !REQUEST_METHOD.equalsIgnoreCase("SCHPDF")) {
                // A malformed address throws MalformedURLException here. The first catch turns it
                // into "Connection Error : " followed by the exception text.
                myUrl = new URL(myURL);
                connection = (HttpURLConnection) myUrl.openConnection();
                // Verb, timeouts and headers must all be set before connect below, because
                // HttpURLConnection refuses such changes once it is connected.
                connection.setRequestMethod(REQUEST_METHOD);
                connection.setReadTimeout(READ_TIMEOUT);
                connection.setConnectTimeout(CONNECTION_TIMEOUT);


                // Case-sensitive, unlike the test above. A lower-case verb gets no headers here,
                // and later matches no reading branch either.
                switch (REQUEST_METHOD) {
                    case "POST":
                        // setDoInput and setDoOutput method depict handling of both send and receive
                        connection.setDoOutput(true);
                        connection.setDoInput(true);

                        // JSON in both directions, declared as UTF-8. The body is written further
                        // down with writeBytes, which keeps one byte per char, namely its low
                        // eight bits.
                        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                        connection.setRequestProperty("Accept", "application/json; charset=UTF-8");

                        // Sign in, sign up and designee sign in are sent without a token
                        if (!(METHOD.equalsIgnoreCase("SIGNIN") || METHOD.equalsIgnoreCase("SIGNUP") || METHOD.equalsIgnoreCase("DESIGNEEUSERDOB")))
                            connection.setRequestProperty("Authorization", "Bearer " + commonDataBean.getToken());
                        break;
                    case "GET":
                    case "DELETE":
                        // GET and DELETE always carry the bearer token and the JSON content type.
                        // They set no Accept header and no output, so no body is sent for them.
                        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                        connection.setRequestProperty("Authorization", "Bearer " + commonDataBean.getToken());
                        break;
                }

                // connect fixes the headers before any body exists. jsonObect is created only
                // after this call and only on this path, so a builder running after a PDF, VERSION
                // or SCHPDF verb would meet a null object.
                connection.connect();
                jsonObect = new JSONObject();
            }
            // Only operations that send a body have a case here. Read-only operations skip the
            // switch and keep an empty jsonObect, which a GET never sends. A POST whose name has
            // no case sends the text {}.
            switch (METHOD) {
                case "SIGNIN":
                    SIGNIN();
                    break;
                case "SIGNUP":
                    SIGNUP();
                    break;
                case "DESIGNEEUSERDOB":
                    DESIGNEEDOB();
                    break;
                case "RESETPASSWORD":
                    RESETPASSWORD();
                    break;
                // FORGOTUSER puts nothing into jsonObect; it only creates forgotusernameBean,
                // which the POST branch reads.
                case "FORGOTUSERNAME":
                    FORGOTUSER();
                    break;
                case "TAX2290_AddBusiness":
                    CREATEBUSINESS();
                    break;
                case "TAX2290_UserProfile":
                    USERPROFILE();
                    break;
                // Both the new and the edit designee operations use one builder. It tests METHOD
                // to add DesigneeId only for the edit.
                case "Thirdparty_New":
                    CREATETHIRDPARTYDESIGNEE();
                    break;
                case "Thirdparty_New_Edit":
                    CREATETHIRDPARTYDESIGNEE();
                    break;
                case "TAX2290_New_Return":
                    CREATERETURN();
                    break;
                case "TAX2290_Reporting_Vehicles_Update":
                    REPORTVEHICLEUPDATE();
                    break;
                case "TAX2290_TaxPeriodContinue":
                    TAXPERIODCONTINUE();
                    break;
                case "TAX2290_TaxPeriodContinueEdit":
                    TAXPERIODCONTINUEEDIT();
                    break;
                case "TAX2290_AmendContinueEdit":
                    AMENDCONTINUEEDIT();
                    break;
                case "Create_VIN_Vehicle":
                    CREATEVINVEHICLE();
                    break;
                case "TAX2290_Create_Taxable_Vehicle":
                    CREATETAXABLEVEHICLE();
                    break;
                case "TAX2290_Create_Suspended_Vehicle":
                    CREATESUSPENDEDVEHICLE();
                    break;
                case "TAX2290_Create_Sold_Vehicle":
                    CREATESOLDVEHICLE();
                    break;
                case "TAX2290_Create_LowMilage_Vehicle":
                    CREATELOWMILAGEVEHICLE();
                    break;
                case "TAX2290_Create_PriorYear_Vehicle":
                    CREATEPRIORYEARVEHICLE();
                    break;
                case "TAX2290_Create_Amend_Vehicle":
                    CREATEAMENDTAXABLEVEHICLE();
                    break;
                case "Create_Tax_Filing":
                    CREATETAXFILING();
                    break;
                case "Update_VIN_Correction_Return":
                    VINCORRECTIONUPDATE();
                    break;
                case "TAX2290_Create_SKUInfo":
                    CREATESKUINFO();
                    break;
                case "TAX2290_Apply_Discount":
                    APPLYBONUSPOINT();
                    break;
                case "TAX2290_Create_Order":
                    CREATEORDER();
                    break;
                case "TAX2290_Save_IRSPIN":
                    IRSPIN();
                    break;
                case "TAX2290_Transmit_Return":
                    TRANSMITRETURN();
                    break;
                case "update_AmendError":
                    UPDATEAMENDRETURN();
                    break;
                case "Create_FeedBack":
                    CREATEFEEDBACK();
                    break;
                case "Change_Password":
                    CHANGEPASSWORD();
                    break;
            }
            // Reads the reply according to the verb. A verb without a case leaves RESULT as it
            // was.
            switch (REQUEST_METHOD) {
                case "GET":
                case "DELETE":
                    // getResponseCode completes the request if needed and blocks until the status
                    // line arrives or a timeout ends the wait.
                    RESPONSE_CODE = connection.getResponseCode();
                    Log.d("RESPONSE_CODE", String.valueOf(RESPONSE_CODE));
                    connection.getResponseMessage();

                    // Only a 200 takes the input stream here. The 400 test comes after the PDF
                    // test as its else branch, so for the two PDF operations a 400 reply's error
                    // stream is never taken.
                    if (RESPONSE_CODE == HttpURLConnection.HTTP_OK) {

                        in = connection.getInputStream();

                    }
                    // The two PDF operations copy the raw reply into a file named after the
                    // current return id, replacing any earlier copy. The line reader below then
                    // finds the stream drained, so JSONReader gets an empty body and judges
                    // success by the file's first bytes.
                    if (METHOD.equalsIgnoreCase("TAX2290_PDF") || METHOD.equalsIgnoreCase("TAX2290_SCH_PDF")) {
                        try {
                            File file = null;
                            if (METHOD.equalsIgnoreCase("TAX2290_PDF")) {
                                // The folder is created if absent. getExternalFilesDir normally
                                // creates it already, so mkdir rarely has anything to do.
                                File path = new File(mContext.getExternalFilesDir("Tax2290") + "/");
                                if (!path.exists()) {
                                    path.mkdir();
                                }
                                // Example: return id 42 gives the path
                                // external-files/Tax2290/42.pdf. The schedule branch below builds
                                // the same name under Tax2290Sch.
                                String PATH = String.valueOf(mContext.getExternalFilesDir("Tax2290")) + "/" + commonDataBean.getReturnId() + ".pdf";
                                file = new File(PATH);
                                if (file.exists()) {
                                    file.delete();
                                }
                            } else if (METHOD.equalsIgnoreCase("TAX2290_SCH_PDF")) {
                                File path = new File(mContext.getExternalFilesDir("Tax2290Sch") + "/");
                                if (!path.exists()) {
                                    path.mkdir();
                                }
                                String PATH = String.valueOf(mContext.getExternalFilesDir("Tax2290Sch")) + "/" + commonDataBean.getReturnId() + ".pdf";
                                file = new File(PATH);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                            Log.e("File", "File val: " + file);
                            // Copies in 1 KB chunks until read returns -1. When the status was not
                            // 200, in is null and the first read throws. The catch below then sets
                            // a Connection Error text, which the status checks further down
                            // replace in every case because in is still null.
                            try (FileOutputStream fx = new FileOutputStream(file)) {
                                byte[] buffer = new byte[1024];
                                int len1 = 0;
                                while ((len1 = in.read(buffer)) > 0) {
                                    fx.write(buffer, 0, len1);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure during the copy ends here: a null stream, a storage
                            // error, or a dropped connection. A file already created may be left
                            // partly written, and isPdf in JSONReader judges it later.
                            RESULT = "Connection Error : Internal Network Delay";
                        }
                    } else if (RESPONSE_CODE == HttpURLConnection.HTTP_BAD_REQUEST) {
                        in = connection.getErrorStream();
                    }
                    // For a 200 or a 400 the reply is read line by line and joined without line
                    // breaks, which JSON parsing does not need. The text then goes to JSONReader,
                    // which normally replaces RESULT with its own text.
                    if (in != null) {
                        // InputStreamReader without a charset uses the platform default, which on
                        // Android is UTF-8, matching the declared content type.
                        inputStreamReader = new InputStreamReader(in);
                        BufferedReader reader = new BufferedReader(inputStreamReader);
                        StringBuilder result = new StringBuilder();
                        while ((inputLine = reader.readLine()) != null) {
                            result.append(inputLine);
                        }
                        reader.close();
                        inputStreamReader.close();
                        RESULT = result.toString();
                        JSONReader(RESULT, METHOD);
                    } else {
                        // No stream was taken. A 204 gives "NoContent <method>", a 401 gives
                        // "SessionOut <method>", and any other code a Connection Error text.
                        // Example: a GET for TAX2290_Return answered with 204 returns "NoContent
                        // TAX2290_Return".
                        if (RESPONSE_CODE == HttpURLConnection.HTTP_NO_CONTENT)
                            RESULT = "NoContent " + METHOD;
                        else {
                            if (RESPONSE_CODE == HttpURLConnection.HTTP_UNAUTHORIZED)
                                RESULT = "SessionOut " + METHOD;
                            else
                                RESULT = "Connection Error : Internal Network Delay";
                        }
                    }
                    break;
                case "POST":
                   // FORGOTUSERNAME posts a bare JSON string, the e-mail in double quotes, instead
                   // of an object. Every other POST sends jsonObect as text.
                   String mysData;
                    if (METHOD.equalsIgnoreCase("FORGOTUSERNAME")) {
                        mysData = "\"" + forgotusernameBean.getEmail() + "\"";
                    } else {
                        mysData = jsonObect.toString();
                    }
                    // Send the post data
                    OutputStream os = connection.getOutputStream();
                    wr = new DataOutputStream(os);
                    if (METHOD.equalsIgnoreCase("FORGOTUSERNAME"))
                        wr.writeBytes(mysData);
                    else
                        wr.writeBytes(jsonObect.toString());
                    // flush and close finish the body. The getResponseCode call below then waits
                    // for the server's answer, bounded by the read timeout.
                    wr.flush();
                    wr.close();

                    // Same stream choice as for GET but without the PDF case. A 204 on a POST is
                    // not treated separately and ends as a Connection Error text.
                    RESPONSE_CODE = connection.getResponseCode();
                    connection.getResponseMessage();
                    if (RESPONSE_CODE == HttpURLConnection.HTTP_OK) {
                        in = connection.getInputStream();
                    } else if (RESPONSE_CODE == HttpURLConnection.HTTP_BAD_REQUEST) {
                        in = connection.getErrorStream();
                    }
                    if (in != null) {
                        inputStreamReader = new InputStreamReader(in);
                        // Reads one char at a time and appends each to RESULT. Unlike the GET
                        // reader, this keeps any line breaks. The text then goes to JSONReader
                        // just as in the GET branch.
                        int inputStreamData = inputStreamReader.read();
                        RESULT = "";
                        while (inputStreamData != -1) {
                            char current = (char) inputStreamData;
                            inputStreamData = inputStreamReader.read();
                            RESULT = RESULT + current;
                        }
                        inputStreamReader.close();
                        JSONReader(RESULT, METHOD);
                    } else
                    {
                        // No stream was taken: a 401 gives "SessionOut <method>", and every other
                        // code, 204 included, gives the fixed Connection Error text.
                        if (RESPONSE_CODE == HttpURLConnection.HTTP_UNAUTHORIZED)
                            RESULT = "SessionOut " + METHOD;
                        else
                            RESULT = "Connection Error : Internal Network Delay";
                    }
                    break;
            }


            Log.e("CHeck", "doInBackground: " + RESULT);
        } catch (MalformedURLException e) {
            // The catches turn failures into texts, so the callback always gets a String from
            // them. ProtocolException and SocketException both give the fixed TIMEOUT text. A
            // malformed address, a read timeout, any other IOException and a JSONException from a
            // builder or from JSONReader give "Connection Error : " plus the exception's text.
            // Unchecked exceptions, such as a NullPointerException inside a builder, are not
            // caught here.
            RESULT = "Connection Error : " + e;
        } catch (ProtocolException | SocketException e) {
            RESULT = "Connection Error : TIMEOUT Exception";
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is not a subclass of SocketException, so it reaches this
            // catch rather than the grouped one above. Its text includes the exception's own
            // message.
            RESULT = "Connection Error : " + e;
        } catch (IOException e) {
            RESULT = "Connection Error : " + e;
        } catch (JSONException e) {
            RESULT = "Connection Error : " + e;
        }

        // Null only when no branch set it, as for the verbs that skip the connection.
        return RESULT;

    }


    // Builds the user profile request body
    private void USERPROFILE() throws JSONException {
        // All values come from a new CreateUserProfile's getters, so that bean must already hold
        // the profile when the task runs. The fixed parts are AdminUserId 0, IsBookKeeper false,
        // POCCheck false, MobileDevice 7 as a number and the user type "S".
        createUserProfile = new CreateUserProfile();
        jsonObect.put("AdminUserId", 0);
        jsonObect.put(mContext.getResources().getString(R.string.AddressLine1), createUserProfile.getAddressLine1());
        jsonObect.put(mContext.getResources().getString(R.string.AddressLine2), createUserProfile.getAddressLine2());
        jsonObect.put(mContext.getResources().getString(R.string.City), createUserProfile.getCity());
        jsonObect.put("Dateofbirth", createUserProfile.getDateofbirth());
        jsonObect.put("Fax", createUserProfile.getFax());
        jsonObect.put(mContext.getResources().getString(R.string.Country), createUserProfile.getCountry());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_email), createUserProfile.getEmail());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_firstname), createUserProfile.getFirstName());
        jsonObect.put("IsBookKeeper", false);
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_lastname), createUserProfile.getLastName());
        jsonObect.put(mContext.getResources().getString(R.string.login_webapi_username), createUserProfile.getLoginId());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_phnnumber), createUserProfile.getPhoneNumber());
        // org.json's put removes the key when the value is null, so the body never contains
        // MiddleName. A null from any getter in this method likewise drops its key rather than
        // sending JSON null.
        jsonObect.put("MiddleName", null);
        jsonObect.put("MobileDevice", 7);
        jsonObect.put("POCCheck", false);
        jsonObect.put("UserProfileId", createUserProfile.getUserProfileId());
        jsonObect.put(mContext.getResources().getString(R.string.State), createUserProfile.getState());
        jsonObect.put(mContext.getResources().getString(R.string.UserId), createUserProfile.getUserId());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_usertype), "S");
        jsonObect.put(mContext.getResources().getString(R.string.Zip), createUserProfile.getZip());
    }

/**
 * Sends the old, new and confirmed passwords as given; this method does not compare them. As in
 * USERPROFILE, AdminUserId 0, IsBookKeeper false, MobileDevice 7 and POCCheck false are fixed.
 * Dateofbirth is put as null, which removes the key, so it is never in the body.
 */
private void CHANGEPASSWORD() throws JSONException {
        changePasswordBean = new ChangePasswordBean();
        jsonObect.put(mContext.getResources().getString(R.string.UserId),changePasswordBean.getUserId());
        jsonObect.put("AdminUserId",0);
        jsonObect.put("ConfirmPassword",changePasswordBean.getConfirmPassword());
        jsonObect.put("Dateofbirth",null);
        jsonObect.put("IsBookKeeper",false);
        jsonObect.put("LoginId",changePasswordBean.getLoginId());
        jsonObect.put("MobileDevice",7);
        jsonObect.put("OldPassword",changePasswordBean.getOldPassword());
        jsonObect.put("Password",changePasswordBean.getPassword());
        jsonObect.put("POCCheck",false);
        jsonObect.put("UserProfileId",changePasswordBean.getUserProfileID());
    }
/**
 * ReturnId, UserId and ProductId come from commonDataBean, the return currently being worked on.
 * ClientTime and ClientTimeZone are turned into text by string concatenation, so a null getter
 * value goes out as the text "null" instead of dropping the key.
 */
private void TRANSMITRETURN() throws JSONException {
        commonServiceBean = new CommonServiceBean();
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), commonDataBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.UserId), commonDataBean.getUserId());
        jsonObect.put("ClientTime",""+commonServiceBean.getClientTime());
    jsonObect.put("ClientTimeZone",""+commonServiceBean.getClientTimeZone());
    jsonObect.put("ProductId",commonDataBean.getProductId());
}

/**
 * The PIN goes out as text by the same concatenation, so a null becomes "null". The return and
 * user ids come from commonDataBean.
 */
private void IRSPIN() throws JSONException {
        commonServiceBean = new CommonServiceBean();
    jsonObect.put(mContext.getResources().getString(R.string.ReturnId), commonDataBean.getReturnId());
    jsonObect.put(mContext.getResources().getString(R.string.UserId), commonDataBean.getUserId());
  jsonObect.put("PIN",""+commonServiceBean.getTransactionPIN());
}
/**
 * Discount code and redeemed points come from a new PriceSerBean, and the ids from commonDataBean.
 * JSONReader's TAX2290_Apply_Discount case turns a 400 into the joined server messages without an
 * "Error" prefix.
 */
private void APPLYBONUSPOINT() throws JSONException {
        priceSerBean = new PriceSerBean();
    jsonObect.put(mContext.getResources().getString(R.string.ReturnId), commonDataBean.getReturnId());
    jsonObect.put("Discountcode",priceSerBean.getDiscountcode());
    jsonObect.put("RedeemedBonusPoints",priceSerBean.getRedeemedBonusPoints());
    jsonObect.put(mContext.getResources().getString(R.string.UserId), commonDataBean.getUserId());
}
/**
 * Replaces jsonObect, so nothing added before survives, then nests the billing and card data as
 * two objects. MobileDevice goes out as the text "7" here, not as a number. The ids come from
 * commonDataBean, the card details from a new CreateOrderBean.
 */
private void CREATEORDER() throws JSONException {
        createOrderBean = new CreateOrderBean();
        jsonObect = new JSONObject();

        jsonObect.put("AmendmentTypeId", createOrderBean.getAmendmentTypeId());
        jsonObect.put("ProductId", commonDataBean.getProductId());
        jsonObect.put("ReturnId", commonDataBean.getReturnId());
        jsonObect.put("UserId", commonDataBean.getUserId());
        jsonObect.put("MobileDevice", "7");

        // BilingDataUI carries only FirstName.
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
        // IsSaveCard appears, as the text "true", only when the card is to be saved. Example:
        // isIsSaveCard false leaves CreditCardDataUI with its six card keys and no IsSaveCard at
        // all.
        if (createOrderBean.isIsSaveCard()) {
            CreditCardDataUI.put("IsSaveCard", "true");
        }


        jsonObect.put("BilingDataUI", BilingDataUI);
        jsonObect.put("CreditCardDataUI", CreditCardDataUI);


    }


/**
 * Takes all ids from CreateSKUBean, not from commonDataBean. ReturnId, UserId, ProductId and
 * BusinessInfoId appear at the top level and again inside ProductOptionDataUI, and ReturnId and
 * BusinessInfoId a third time in the fax block. CellphoneNoList and FaxNoList always go out as
 * empty arrays; only the single number and its specified flag carry data.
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
 * The top level holds only the two nested blocks, both named by resources. One is the filing
 * option (return, product, filing type); the other is the tax payment option (return, pay option
 * and bank details). Any null bank field drops its key from the payment block.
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


       jsonObect.put(mContext.getResources().getString(R.string.FilingOptionDataUI), jsonObectFilingOption);
       jsonObect.put(mContext.getResources().getString(R.string.TaxPayOptionDataUI),jsonObectTaxPayOptionDataUI);
    }

    /**
     * Sends the current and prior category and weight of one vehicle, with its VIN, its details id
     * and the amendment type, all from a new CreateAmendTaxable. A 400 reply's messages go to
     * AmendVehicleErrorListSerBean and then to ErrorListSerBean as well.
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
    * Sends the amendment's tax year and period. ProductId is fixed at 6, ProductName at
    * "FormAmend", IsAdminCreate at false and MobileDevice at 7, whatever the bean holds. The other
    * values come from a new UpdateAmendReturnSerBean.
    */
   private void AMENDCONTINUEEDIT() throws IOException, JSONException {
       updateAmendReturnSerBean = new UpdateAmendReturnSerBean();
       jsonObect.put(mContext.getResources().getString(R.string.AmendmentsId),updateAmendReturnSerBean.getAmendmentsId());
       jsonObect.put(mContext.getResources().getString(R.string.BusinessInfoId), updateAmendReturnSerBean.getBusinessInfoId());
       jsonObect.put("IsAdminCreate",false);
       jsonObect.put("MobileDevice",7);
       jsonObect.put(mContext.getResources().getString(R.string.MonthWeightIncreased), updateAmendReturnSerBean.getMonthWeightIncreased());
       jsonObect.put(mContext.getResources().getString(R.string.MonthWeightIncreasedId), updateAmendReturnSerBean.getMonthWeightIncreasedId());
       jsonObect.put(mContext.getResources().getString(R.string.ProductId), 6);
       jsonObect.put(mContext.getResources().getString(R.string.ProductName), "FormAmend");
       jsonObect.put(mContext.getResources().getString(R.string.ReturnId), updateAmendReturnSerBean.getReturnId());
       jsonObect.put("TaxPeriod", updateAmendReturnSerBean.getTaxPeriod());
       jsonObect.put(mContext.getResources().getString(R.string.TaxPeriodId), updateAmendReturnSerBean.getTaxPeriodId());
       jsonObect.put("TaxYear", updateAmendReturnSerBean.getTaxYear());
       jsonObect.put(mContext.getResources().getString(R.string.TaxYearId), updateAmendReturnSerBean.getTaxYearId());

   }
    /**
     * Carries the same fields as AMENDCONTINUEEDIT, but with literal key names instead of
     * resources and values from UpdateAmendReturnSerBean's static getters. A 400 reply's messages
     * go to UpdateAmendErrorListSerBean and then to ErrorListSerBean.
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
     * Sends the user id from commonDataBean with the rating and the answer to Question1 from a new
     * CreateFeedBackBean. ReferenceProfilelist is always an empty string.
     */
    private void CREATEFEEDBACK() throws JSONException{
       createFeedBackBean= new CreateFeedBackBean();
        jsonObect.put(mContext.getResources().getString(R.string.UserId), commonDataBean.getUserId());
        jsonObect.put("Question1",createFeedBackBean.getQuestion1());
        jsonObect.put("Rating",createFeedBackBean.getRating());
        jsonObect.put("ReferenceProfilelist","");
    }

    /**
     * One VIN correction entry: the prior VIN, the new VIN, its explanation, the vehicle type and
     * the weight. A 400 stores its messages in TaxableVehicleErrorListSerBean, which the taxable
     * and suspended vehicle operations also fill, so the latest of these calls decides that list's
     * contents.
     */
    private void CREATEVINVEHICLE() throws JSONException {

        this.createVinVehicleBean = new CreateVinVehicleBean();

        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), createVinVehicleBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.Category), createVinVehicleBean.getCategory());
        jsonObect.put("PriorVIN", createVinVehicleBean.getPriorVIN());
        jsonObect.put(mContext.getResources().getString(R.string.VehicleDetailsID), createVinVehicleBean.getVehicleDetailsID());
        jsonObect.put("VehicleTypeId", createVinVehicleBean.getVehicleTypeId());
        jsonObect.put(mContext.getResources().getString(R.string.VIN), createVinVehicleBean.getVIN());
        jsonObect.put("VINExplanation", createVinVehicleBean.getVINExplanation());
        jsonObect.put(mContext.getResources().getString(R.string.GrossWeight), createVinVehicleBean.getGrossWeight());
    }

    /**
     * IsPurchase and PurchasedMonthId are both always sent; the month id goes out even when
     * IsPurchase is false. JSONReader's TAX2290_Edit_TaxableInfo case reads the same fields back
     * for an existing vehicle.
     */
    private void CREATETAXABLEVEHICLE() throws JSONException {

        this.createTaxableVehicleBean = new CreateTaxableVehicleBean();

        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), createTaxableVehicleBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.IsLoggingVehicle), createTaxableVehicleBean.isIsLoggingVehicle());
        jsonObect.put(mContext.getResources().getString(R.string.IsNewAmendment), createTaxableVehicleBean.isIsNewAmendment());
        jsonObect.put(mContext.getResources().getString(R.string.VehicleDetailsID), createTaxableVehicleBean.getVehicleDetailsID());
        jsonObect.put(mContext.getResources().getString(R.string.UnitNumber), createTaxableVehicleBean.getUnitNumber());
        jsonObect.put(mContext.getResources().getString(R.string.VIN), createTaxableVehicleBean.getVIN());
        jsonObect.put(mContext.getResources().getString(R.string.GrossWeight), createTaxableVehicleBean.getGrossWeight());
        jsonObect.put(mContext.getResources().getString(R.string.IsPurchase), createTaxableVehicleBean.isIsPurchase());
        jsonObect.put(mContext.getResources().getString(R.string.PurchasedMonthId), createTaxableVehicleBean.getPurchasedMonthId());

    }

    /**
     * Sends the logging and agricultural flags with the details id, unit number and VIN. Unlike
     * the taxable builder, it sends no weight and no purchase data.
     */
    private void CREATESUSPENDEDVEHICLE() throws JSONException {

        this.createSuspendedVehicleBean = new CreateSuspendedVehicleBean();

        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), createSuspendedVehicleBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.IsLoggingVehicle), createSuspendedVehicleBean.isIsLoggingVehicle());
        jsonObect.put(mContext.getResources().getString(R.string.IsAgriculturalVehicle), createSuspendedVehicleBean.isIsAgriculturalVehicle());
        jsonObect.put(mContext.getResources().getString(R.string.VehicleDetailsID), createSuspendedVehicleBean.getVehicleDetailsID());
        jsonObect.put(mContext.getResources().getString(R.string.UnitNumber), createSuspendedVehicleBean.getUnitNumber());
        jsonObect.put(mContext.getResources().getString(R.string.VIN), createSuspendedVehicleBean.getVIN());

    }

    /**
     * Sends the buyer, address, loss type, dates and explanation for one vehicle, keyed by
     * SoldCreditId. All nineteen key names are read from string resources. A 400 reply's messages
     * go to SoldErrorListSerBean as well as to ErrorListSerBean.
     */
    private void CREATESOLDVEHICLE() throws JSONException {

        this.createSoldVehicleBean = new CreateSoldVehicleBean();

        jsonObect.put(mContext.getResources().getString(R.string.AddressLine1), createSoldVehicleBean.getAddressLine1());
        jsonObect.put(mContext.getResources().getString(R.string.AddressLine2), createSoldVehicleBean.getAddressLine2());
        jsonObect.put(mContext.getResources().getString(R.string.BuyerName), createSoldVehicleBean.getBuyerName());
        jsonObect.put(mContext.getResources().getString(R.string.Category), createSoldVehicleBean.getCategory());
        jsonObect.put(mContext.getResources().getString(R.string.City), createSoldVehicleBean.getCity());
        jsonObect.put(mContext.getResources().getString(R.string.Country), createSoldVehicleBean.getCountry());
        jsonObect.put(mContext.getResources().getString(R.string.Explanation), createSoldVehicleBean.getExplanation());
        jsonObect.put(mContext.getResources().getString(R.string.IsForeignAddress), createSoldVehicleBean.isIsForeignAddress());
        jsonObect.put(mContext.getResources().getString(R.string.IsLoggingVehicle), createSoldVehicleBean.isIsLoggingVehicle());
        jsonObect.put(mContext.getResources().getString(R.string.Phone), createSoldVehicleBean.getPhone());
        jsonObect.put(mContext.getResources().getString(R.string.PriorFileDate), createSoldVehicleBean.getPriorFileDate());
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), createSoldVehicleBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.SelectedTypeofLoss), createSoldVehicleBean.getSelectedTypeofLoss());
        jsonObect.put(mContext.getResources().getString(R.string.SoldCreditId), createSoldVehicleBean.getSoldCreditId());
        jsonObect.put(mContext.getResources().getString(R.string.SoldDate), createSoldVehicleBean.getSoldDate());
        jsonObect.put(mContext.getResources().getString(R.string.State), createSoldVehicleBean.getState());
        jsonObect.put(mContext.getResources().getString(R.string.UnitNumber), createSoldVehicleBean.getUnitNumber());
        jsonObect.put(mContext.getResources().getString(R.string.VIN), createSoldVehicleBean.getVIN());
        jsonObect.put(mContext.getResources().getString(R.string.Zip), createSoldVehicleBean.getZip());
    }

    /**
     * Keyed by LowMileageCreditID. The PriorFileDateSpecified and IsAllEmpty flags are sent as the
     * bean holds them, next to the prior file date and explanation.
     */
    private void CREATELOWMILAGEVEHICLE() throws JSONException {

        this.createLowMilageVehicleBean = new CreateLowMilageVehicleBean();

        jsonObect.put(mContext.getResources().getString(R.string.IsLoggingVehicle), createLowMilageVehicleBean.isIsLoggingVehicle());
        jsonObect.put(mContext.getResources().getString(R.string.PriorFileDateSpecified), createLowMilageVehicleBean.isPriorFileDateSpecified());
        jsonObect.put(mContext.getResources().getString(R.string.IsAllEmpty), createLowMilageVehicleBean.isIsAllEmpty());
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), createLowMilageVehicleBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.UnitNumber), createLowMilageVehicleBean.getUnitNumber());
        jsonObect.put(mContext.getResources().getString(R.string.VIN), createLowMilageVehicleBean.getVIN());
        jsonObect.put(mContext.getResources().getString(R.string.Category), createLowMilageVehicleBean.getCategory());
        jsonObect.put(mContext.getResources().getString(R.string.GrossWeight), createLowMilageVehicleBean.getGrossWeight());
        jsonObect.put(mContext.getResources().getString(R.string.PriorFileDate), createLowMilageVehicleBean.getPriorFileDate());
        jsonObect.put(mContext.getResources().getString(R.string.Explanation), createLowMilageVehicleBean.getExplanation());
        jsonObect.put(mContext.getResources().getString(R.string.LowMileageCreditID), createLowMilageVehicleBean.getLowMileageCreditID());
    }

    /**
     * UserId comes from commonDataBean and every other value from a new
     * CreatePriorSuspendedVehicleBean.
     */
    private void CREATEPRIORYEARVEHICLE() throws JSONException {

        this.createPriorSuspendedVehicleBean = new CreatePriorSuspendedVehicleBean();

        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), createPriorSuspendedVehicleBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.IsExceeded), createPriorSuspendedVehicleBean.isIsExceeded());
        jsonObect.put(mContext.getResources().getString(R.string.IsSold), createPriorSuspendedVehicleBean.isIsSold());
        // The sold date is only sent when one has been entered
        if (!createPriorSuspendedVehicleBean.getSoldDate().equalsIgnoreCase("")) {
            // getSoldDate must not return null. equalsIgnoreCase is called on it just above, and a
            // NullPointerException there is not caught by doInBackground.
            jsonObect.put(mContext.getResources().getString(R.string.SoldDate), createPriorSuspendedVehicleBean.getSoldDate());
        }
        // IsSoldDateSpecified is sent in both cases, whether or not SoldDate was added above.
        jsonObect.put(mContext.getResources().getString(R.string.IsSoldDateSpecified), createPriorSuspendedVehicleBean.isIsSoldDateSpecified());
        jsonObect.put(mContext.getResources().getString(R.string.SoldTo), createPriorSuspendedVehicleBean.getSoldTo());
        jsonObect.put(mContext.getResources().getString(R.string.SuspendedVehicleInfoId), createPriorSuspendedVehicleBean.getSuspendedVehicleInfoId());
        jsonObect.put(mContext.getResources().getString(R.string.UnitNumber), createPriorSuspendedVehicleBean.getUnitNumber());
        jsonObect.put(mContext.getResources().getString(R.string.UserId), commonDataBean.getUserId());
        jsonObect.put(mContext.getResources().getString(R.string.VIN), createPriorSuspendedVehicleBean.getVIN());
    }

    /**
     * Runs on the UI thread with whatever doInBackground returned, null included. The callback
     * runs before the dialog is dismissed, so anything the callback starts begins while the
     * spinner is still showing.
     */
    @Override
    protected void onPostExecute(String result) {
        callback.onTaskComplete(result);
        dialog.dismiss();
    }

    /**
     * Runs on the UI thread before doInBackground, which depends on the three objects made here:
     * commonDataBean for the token, gson for list replies, and the dialog that onPostExecute
     * dismisses.
     */
    @Override
    protected void onPreExecute() {
        commonDataBean = new CommonDataBean();
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        spinProgressMethod();
    }

    /**
     * Shows a six-frame image spinner. A tap outside it does not close it, and the window behind
     * it is not dimmed. It stays open until onPostExecute dismisses it.
     */
    public void spinProgressMethod() {
        dialog = new ACProgressCustom.Builder(mContext)
                .useImages(R.drawable.progress1, R.drawable.progress2, R.drawable.progress3,
                        R.drawable.progress4, R.drawable.progress5, R.drawable.progress6).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
    }

    /**
     * User name and password come from SigninBean's static getters, so the sign-in screen must set
     * them before executing the task. This POST carries no token. The reply's isValidUser flag
     * decides success in JSONReader.
     */
    public void SIGNIN() throws IOException, JSONException {

        signinBean = new SigninBean();
        jsonObect.put(mContext.getResources().getString(R.string.login_webapi_username),SigninBean.getUserName());
        jsonObect.put(mContext.getResources().getString(R.string.login_webapi_password),SigninBean.getPassword());
    }

    /**
     * Sends the chosen tax year and period, the final-return and address-change flags, and the ids
     * linking the return to its business and product, all from TaxPeriodContinueBean's static
     * getters.
     */
    public void TAXPERIODCONTINUE() throws IOException, JSONException {

        taxPeriodContinueBean = new TaxPeriodContinueBean();
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), TaxPeriodContinueBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.TaxYearId),TaxPeriodContinueBean.getTaxYearId());
        jsonObect.put(mContext.getResources().getString(R.string.TaxPeriodId), TaxPeriodContinueBean.getTaxPeriodId());
        jsonObect.put(mContext.getResources().getString(R.string.IsFinalReturn),TaxPeriodContinueBean.isIsFinalReturn());
        jsonObect.put(mContext.getResources().getString(R.string.IsAddressChange),TaxPeriodContinueBean.isIsAddressChange());
        jsonObect.put(mContext.getResources().getString(R.string.BusinessInfoId),TaxPeriodContinueBean.getBusinessInfoId());
        jsonObect.put(mContext.getResources().getString(R.string.ProductId),TaxPeriodContinueBean.getProductId());

    }

    /**
     * CommonDataBean's product id chooses the layout. Product 5 sends thirteen keys. Product 6
     * adds AmendmentReturnID, IsExistingReturn and the fixed IsAdminCreate false and MobileDevice
     * 7, making seventeen keys, plus MonthWeightIncreasedId when the amendment type is 1 or 2. Any
     * other product id sends {}.
     */
    public void TAXPERIODCONTINUEEDIT() throws IOException, JSONException {

        taxPeriodContinueEditBean = new TaxPeriodContinueEditBean();
        ProductId = CommonDataBean.getProductId();
        AmendentId = CommonDataBean.getAmendmentTypeId();
        // Example: product 6 with amendment type 3 sends seventeen keys, and with type 1 it sends
        // eighteen; product 5 ignores the amendment type altogether.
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
                jsonObect.put("IsAdminCreate", false);
                jsonObect.put("MobileDevice", 7);
                jsonObect.put(mContext.getResources().getString(R.string.ConsentPin), TaxPeriodContinueEditBean.getConsentPin());
                jsonObect.put(mContext.getResources().getString(R.string.UserType), TaxPeriodContinueEditBean.getUserType());
                jsonObect.put(mContext.getResources().getString(R.string.IsExistingReturn), TaxPeriodContinueEditBean.isIsExistingReturn());
        }
    }
    /**
     * Values come from UpdateVinCorrectionContiue's static getters, and ProductId is fixed at 6.
     * Unlike AMENDCONTINUEEDIT, this body has no ProductName and no month-weight keys.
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
    /**
     * Sends the five vehicle-type flags for the return. JSONReader's TAX2290_Reporting_Vehicles
     * case reads the same five flags back into ReportingVehicleServerBean.
     */
    public void REPORTVEHICLEUPDATE() throws IOException, JSONException {

        reportingVehicleUpdateBean = new ReportingVehicleUpdateBean();
        jsonObect.put(mContext.getResources().getString(R.string.IsTaxable), ReportingVehicleUpdateBean.isIsTaxable());
        jsonObect.put(mContext.getResources().getString(R.string.IsSuspended), ReportingVehicleUpdateBean.isIsSuspended());
        jsonObect.put(mContext.getResources().getString(R.string.IsLowMileage), ReportingVehicleUpdateBean.isIsLowMileage());
        jsonObect.put(mContext.getResources().getString(R.string.IsPriorYear), ReportingVehicleUpdateBean.isIsPriorYear());
        jsonObect.put(mContext.getResources().getString(R.string.IsSoldDestroyed), ReportingVehicleUpdateBean.isIsSoldDestroyed());
        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), ReportingVehicleUpdateBean.getReturnId());
    }

   /**
    * Uses literal key names instead of resources and takes its values from CreateBusinessBean's
    * static getters. The three phone, SMS, fax and e-mail slots are all sent as the bean holds
    * them. JSONReader's TAX2290_CollectBusinessInfo case reads these fields back in lower-camel
    * case.
    */
   public void CREATEBUSINESS() throws IOException, JSONException
   {
       createBusinessBean = new CreateBusinessBean();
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
    /**
     * Sends a designee's name, phone and PIN for the business. The edit operation adds DesigneeId,
     * while the new operation sends none.
     */
    public void CREATETHIRDPARTYDESIGNEE() throws IOException, JSONException
    {
        thirdPartyBean = new ThirdPartyBean();
        jsonObect.put(mContext.getResources().getString(R.string.DesigneeName),thirdPartyBean.getDesigneeName());
        jsonObect.put(mContext.getResources().getString(R.string.DesigneePhone),thirdPartyBean.getDesigneePhone());
        jsonObect.put(mContext.getResources().getString(R.string.DesigneePIN),thirdPartyBean.getDesigneePIN());
        jsonObect.put(mContext.getResources().getString(R.string.BusinessInfoId),thirdPartyBean.getBusinessInfoId());
        if(METHOD.equalsIgnoreCase("Thirdparty_New_Edit"))
        {
            jsonObect.put(mContext.getResources().getString(R.string.DesigneeId),thirdPartyBean.getDesigneeId());
        }
    }
    /**
     * Sends eighteen keys from a new NewReturnBean, plus MobileDevice as the text "7". After a
     * 200, JSONReader stores the returned returnId in CommonDataBean for the screens that follow.
     */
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
        jsonObect.put("MobileDevice","7");
        // Example: AmendmentsId 0 leaves IsExistingReturn out of the body, while AmendmentsId 3
        // sends it with the bean's flag.
        if(newReturnBean.getAmendmentsId() != 0)
            jsonObect.put(mContext.getResources().getString(R.string.IsExistingReturn),newReturnBean.isIsExistingReturn());

    }
    /**
     * Registration values come from a new SignupBean, and the request carries no token. A 400 with
     * isUserExist true becomes the text "Already Exist" in JSONReader. A 200 stores the new login
     * id, e-mail, user id and token in RegisterServerBean.
     */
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
    /**
     * Sent without a token. getDateofbirth must not be null. A filled date gets the suffix
     * T00:00:00.000Z, midnight UTC, appended. An empty one is put as null, which drops the key.
     */
    public void DESIGNEEDOB() throws IOException, JSONException
    {
        createDesigneeDOBBean = new CreateDesigneeDOBBean();
        if(!createDesigneeDOBBean.getDateofbirth().equalsIgnoreCase(""))
        {
            jsonObect.put("Dateofbirth", createDesigneeDOBBean.getDateofbirth()+"T00:00:00.000Z");
        }
        else
        {
            jsonObect.put("Dateofbirth",null);
        }
        jsonObect.put("Email", createDesigneeDOBBean.getEmail());
        jsonObect.put("UserId", createDesigneeDOBBean.getUserId());
        jsonObect.put("LoginId", createDesigneeDOBBean.getLoginId());
        // The four contact keys are sent only when isPress is set; otherwise the body has just the
        // date, e-mail, user id and login id.
        if(createDesigneeDOBBean.isPress)
        {
            jsonObect.put("cellphone",createDesigneeDOBBean.getCellphone());
            jsonObect.put("DirectPhoneNumber",createDesigneeDOBBean.getDirectPhoneNumber());
            jsonObect.put("ExtensionNumber",createDesigneeDOBBean.getExtensionNumber());
            jsonObect.put("SnEmail",createDesigneeDOBBean.getSnEmail());
        }
    }
    /**
     * The POST branch calls forgotusernameBean.getEmail() itself to build the quoted body, so this
     * method's only effect is to create the bean before that read.
     */
    public void FORGOTUSER() throws IOException, JSONException
    {
        forgotusernameBean = new ForgotusernameBean();
        forgotusernameBean.getEmail();

    }
    /**
     * Sends the new password twice, with the user GUID and login id from ResetPasswordBean.
     * JSONReader has no case of its own for this operation, so a 200 yields "Successfull
     * RESETPASSWORD" and a 400 yields "Error RESETPASSWORD" with ErrorListSerBean filled.
     */
    public void RESETPASSWORD() throws IOException, JSONException
    {
        resetPasswordBean = new ResetPasswordBean();
        jsonObect.put("ConfirmPassword",resetPasswordBean.getConfirmPassword());
        jsonObect.put("Password",resetPasswordBean.getNewPassword());
        jsonObect.put("UserGUID",resetPasswordBean.getUserGUID());
        jsonObect.put("LoginId",resetPasswordBean.getLoginId());

    }

    /**
     * Turns one response body (of a 200 or a 400) into the RESULT text the screens test and into
     * the static beans they read afterwards. A 200 is a success ("Successfull " + method); a 400
     * carries {"messages":[...]} and gives "Error " + method, its messages stored in the call's
     * error list bean (ErrorListSerBean unless the call's case stores them elsewhere). A call
     * without a case of its own gets only that text. Objects are read with org.json into the IxreTo
     * beans, lists with gson into the GSONDatas classes. The transport's own texts
     * ("Connection Error", "SessionOut", "NoContent") never come from here, and an unchecked
     * exception (a missing or ill-typed value) gives "Error " + method instead of ending the task.
     */
    private void JSONReader(String response, String method) throws JSONException {
        // A null reply reads as empty. Trimming lets a body with leading whitespace still be
        // recognised as an object.
        String body = response == null ? "" : response.trim();
        try {
            // Only an object body is parsed here. A list reply starts with "[", so json stays
            // empty and each array case parses body itself; a 400 with such a body stores no
            // messages. A body that starts with "{" but is not valid JSON throws JSONException out
            // of this method.
            JSONObject json = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
            // Only 200 counts as success. Since doInBackground calls this method only for 200 and
            // 400, false here means a 400 unless a case changes ok.
            boolean ok = RESPONSE_CODE == HttpURLConnection.HTTP_OK;
            switch (method) {
                case "SIGNIN":
                    // A refused sign-in may also come as a 200 without isValidUser.
                    ok = ok && json.optBoolean("isValidUser");
                    // Runs for every reply, so a refused sign-in stores false over any earlier
                    // true.
                    LoginServerBean.setValidUser(ok);
                    if (ok) {
                        LoginServerBean.setUserExist(true);
                        LoginServerBean.setUserType(json.getString("userType"));
                        LoginServerBean.setLoginId(json.getString("loginId"));
                        LoginServerBean.setUserId(json.getInt("userId"));
                        LoginServerBean.setToken(json.getString("token"));
                    }
                    break;
                case "GETBUSINESSCOUNT":
                    // The sign-in screen tests the bare count: "0" opens the first business profile.
                    RESULT = ok ? body : "Error " + method;
                    return;
                case "FORGOTUSERNAME":
                    // The login ids registered with the e-mail, as a JSON array; none is an error.
                    String[] names = ok ? strings(new JSONArray(body)) : new String[0];
                    ForgotUsernameServerBean.setUSERNAMELIST(names);
                    // Example: a 200 with [] gives no names, so ok turns false. The result is
                    // "Error FORGOTUSERNAME", and ErrorListSerBean becomes empty because json is
                    // empty for an array body.
                    ok = names.length > 0;
                    break;
                case "FORGOTPASSWORD":
                    // No screen sets these two; RESETPASSWORD sends them back.
                    if (ok) {
                        ResetPasswordBean.setUserGUID(json.getString("userGUID"));
                        ResetPasswordBean.setLoginId(json.getString("loginId"));
                    }
                    break;
                case "SIGNUP":
                    // The sign-up screen tests this exact text for a login id that is taken.
                    if (!ok && json.optBoolean("isUserExist")) {
                        RESULT = "Already Exist";
                        return;
                    }
                    if (ok) {
                        RegisterServerBean.setLoginId(json.getString("loginId"));
                        RegisterServerBean.setEmail(json.getString("email"));
                        RegisterServerBean.setUserId(json.getInt("userId"));
                        RegisterServerBean.setToken(json.getString("token"));
                    }
                    break;
                case "HOWFINDUS":
                    // The choices as [{messageId, messageDescription}], after the spinner's placeholder.
                    if (ok) {
                        // Example: two choices give three ids starting with "0" and three texts
                        // starting with "Select". A spinner position indexes both arrays at once.
                        String[][] found = idTextLists(new JSONArray(body), "Select");
                        HowFoundSerBean.setMSGIDLIST(found[0]);
                        HowFoundSerBean.setMSGDESCLIST(found[1]);
                    }
                    break;
                case "ISEXIST":
                    // The sign-up screen tests the bare answer: "true" when the login id is taken.
                    RESULT = ok ? body : "Error " + method;
                    return;
                case "TAX2290_User_Profile":
                    // A field not given yet comes as JSON null, which getString reads as "null".
                    if (ok) {
                        UserProfileBean.setLoginId(json.getString("loginId"));
                        UserProfileBean.setUserProfileID(json.getString("userProfileID"));
                        UserProfileBean.setFirstName(json.getString("firstName"));
                        UserProfileBean.setLastName(json.getString("lastName"));
                        UserProfileBean.setAddressLine1(json.getString("addressLine1"));
                        UserProfileBean.setAddressLine2(json.getString("addressLine2"));
                        UserProfileBean.setCity(json.getString("city"));
                        UserProfileBean.setState(json.getString("state"));
                        UserProfileBean.setCountry(json.getString("country"));
                        UserProfileBean.setZip(json.getString("zip"));
                        UserProfileBean.setDateofbirth(json.getString("dateofbirth"));
                        UserProfileBean.setPhoneNumber(json.getString("phoneNumber"));
                        UserProfileBean.setEmail(json.getString("email"));
                        UserProfileBean.setFax(json.getString("fax"));
                    }
                    break;
                case "Get_State":
                    // The country's states as [{messageId, messageDescription}], after the placeholder.
                    if (ok) {
                        String[][] states = idTextLists(new JSONArray(body), "Select State");
                        StateListSerBean.setSTATEID(states[0]);
                        StateListSerBean.setSTATELIST(states[1]);
                    }
                    break;
                case "TAX2290_Business":
                    // No placeholder: position 0 is the first business, labelled "<name> (<EIN>)".
                    if (ok) {
                        // gson maps each array element onto BusinessList's fields. A body that is
                        // not a JSON array throws gson's JsonSyntaxException, an unchecked
                        // exception that the catch at the end turns into "Error TAX2290_Business".
                        List<BusinessList> businesses = new ArrayList<>(Arrays.asList(gson.fromJson(body, BusinessList[].class)));
                        String[] labels = new String[businesses.size()];
                        String[] businessIds = new String[businesses.size()];
                        for (int i = 0; i < labels.length; i++) {
                            // Example: a business named N with EIN E is labelled "N (E)". Its id
                            // goes as text into the same position of the id array.
                            labels[i] = businesses.get(i).getBusinessName() + " (" + businesses.get(i).getEin() + ")";
                            businessIds[i] = "" + businesses.get(i).getBusinessInfoId();
                        }
                        BusinessListSerBean.setBusinessLists(businesses);
                        BusinessListSerBean.setBUSINESSLIST(labels);
                        BusinessListSerBean.setBUSINESSID(businessIds);
                    }
                    break;
                case "TAX2290_CollectBusinessInfo":
                    // Unused texts come as "" (the screen tests phone1, phone2, designeeList and
                    // irsPin against ""); designeeList is the text of a JSON array.
                    if (ok) {
                        // getInt, getString and getBoolean throw JSONException when a key is
                        // absent. That exception leaves JSONReader and becomes a Connection Error
                        // text in doInBackground, and the setters before the failing one have
                        // already stored their values.
                        CollectBusinessSerBean.setBusinessInfoId(json.getInt("businessInfoId"));
                        CollectBusinessSerBean.setBusinessName(json.getString("businessName"));
                        CollectBusinessSerBean.setNameControl(json.getString("nameControl"));
                        CollectBusinessSerBean.setIsAcceptedNameControl(json.getBoolean("isAcceptedNameControl"));
                        CollectBusinessSerBean.setEin(json.getString("ein"));
                        CollectBusinessSerBean.setBusinessTypeName(json.getString("businessTypeName"));
                        CollectBusinessSerBean.setTaxMonthEnd(json.getString("taxMonthEnd"));
                        CollectBusinessSerBean.setAddressLine1(json.getString("addressLine1"));
                        CollectBusinessSerBean.setAddressLine2(json.getString("addressLine2"));
                        CollectBusinessSerBean.setCity(json.getString("city"));
                        CollectBusinessSerBean.setState(json.getString("state"));
                        CollectBusinessSerBean.setCountry(json.getString("country"));
                        CollectBusinessSerBean.setZip(json.getString("zip"));
                        CollectBusinessSerBean.setIsForeignAddress(json.getBoolean("isForeignAddress"));
                        CollectBusinessSerBean.setPhone(json.getString("phone"));
                        CollectBusinessSerBean.setPhone1(json.getString("phone1"));
                        CollectBusinessSerBean.setPhone2(json.getString("phone2"));
                        CollectBusinessSerBean.setSms(json.getString("sms"));
                        CollectBusinessSerBean.setSms1(json.getString("sms1"));
                        CollectBusinessSerBean.setSms2(json.getString("sms2"));
                        CollectBusinessSerBean.setFax(json.getString("fax"));
                        CollectBusinessSerBean.setFax1(json.getString("fax1"));
                        CollectBusinessSerBean.setFax2(json.getString("fax2"));
                        CollectBusinessSerBean.setEmail(json.getString("email"));
                        CollectBusinessSerBean.setEmail1(json.getString("email1"));
                        CollectBusinessSerBean.setEmail2(json.getString("email2"));
                        CollectBusinessSerBean.setSaName(json.getString("saName"));
                        CollectBusinessSerBean.setSaTitle(json.getString("saTitle"));
                        CollectBusinessSerBean.setSaDayTimePhone(json.getString("saDayTimePhone"));
                        CollectBusinessSerBean.setSaEmail(json.getString("saEmail"));
                        CollectBusinessSerBean.setIrsPin(json.getString("irsPin"));
                        CollectBusinessSerBean.setDesigneeList(json.getString("designeeList"));
                    }
                    break;
                case "TAX2290_EIN_Exist":
                    // The business screen tests the bare answer: "true" when the EIN is taken.
                    RESULT = ok ? body : "Error " + method;
                    return;
                case "Get_NotificationMessage":
                    // Never null: the screens test it with isEmpty().
                    if (ok)
                        CommonDataBean.setNotificationMessage(json.getString("notificationMessage"));
                    break;
                case "TAX2290_Return":
                    if (ok)
                        ReturnListSerBean.setReturnLists(new ArrayList<>(Arrays.asList(gson.fromJson(body, ReturnList[].class))));
                    break;
                case "TAX2290_Get_ReturnStatusList":
                    if (ok)
                        ReturnStatusListSerBean.setReturnStatusList(new ArrayList<>(Arrays.asList(gson.fromJson(body, ReturnStatusList[].class))));
                    break;
                case "Amend_StartReturn":
                    // The amendment's header: for an amendment of a prior return, that return's tax
                    // year and first used month (texts and ids), shown read-only.
                    if (ok) {
                        AmendCollectReturnSerBean.setTaxYearId(json.getInt("taxYearId"));
                        AmendCollectReturnSerBean.setPriorTaxYear(json.getString("priorTaxYear"));
                        AmendCollectReturnSerBean.setTaxPeriodId(json.getInt("taxPeriodId"));
                        AmendCollectReturnSerBean.setTaxPeriod(json.getString("taxPeriod"));
                        AmendCollectReturnSerBean.setMonthWeightIncreasedId(json.getInt("monthWeightIncreasedId"));
                    }
                    break;
                case "VinCor_StartReturn":
                    if (ok) {
                        // The same header as Amend_StartReturn, without the month-weight id.
                        VinCollectReturnSerBean.setTaxYearId(json.getInt("taxYearId"));
                        VinCollectReturnSerBean.setPriorTaxYear(json.getString("priorTaxYear"));
                        VinCollectReturnSerBean.setTaxPeriodId(json.getInt("taxPeriodId"));
                        VinCollectReturnSerBean.setTaxPeriod(json.getString("taxPeriod"));
                    }
                    break;
                case "TAX2290_AmendYear":
                case "TAX2290_VIN_Taxyear":
                    // The tax years as [{messageId, messageDescription}], after the placeholder.
                    if (ok) {
                        String[][] years = idTextLists(new JSONArray(body), "Select Tax Year");
                        YearMonthListSerBean.setYEARID(years[0]);
                        YearMonthListSerBean.setYEAR(years[1]);
                    }
                    break;
                case "TAX2290_Amendmonth":
                case "TAX2290_AmendmonthWeight":
                case "TAX2290_VIN_Taxmonth":
                    // The months of a tax year; the amendment's two month spinners index the same lists.
                    if (ok) {
                        // TAX2290_VIN_Taxmonth puts "Select Tax Period" first, TAX2290_Amendmonth
                        // "Select First Used Month", and TAX2290_AmendmonthWeight "Select the
                        // Month". Each reply overwrites the one month list in
                        // YearMonthListSerBean, so the later reply replaces the earlier.
                        String[][] months = idTextLists(new JSONArray(body), method.equals("TAX2290_VIN_Taxmonth") ? "Select Tax Period"
                                : method.equals("TAX2290_Amendmonth") ? "Select First Used Month" : "Select the Month");
                        YearMonthListSerBean.setMONTHID(months[0]);
                        YearMonthListSerBean.setMONTH(months[1]);
                    }
                    break;
                case "update_AmendError":
                    // The messages go to UpdateAmendErrorListSerBean here, and the generic step
                    // after the switch stores them in ErrorListSerBean too.
                    if (!ok)
                        UpdateAmendErrorListSerBean.setERRORLIST(strings(json.optJSONArray("messages")));
                    break;
                case "Get_Gross_Weight":
                case "Get_AmendPrior_Gross_Weight":
                case "Get_ExistingAmend_Weight":
                case "Amend_Gross_Weight":
                    // The categories as [{messageId, messageDescription}]: ids A to V after the placeholder.
                    if (ok) {
                        // All four weight operations fill the same two arrays, so whichever of
                        // them is read last is what the spinner shows.
                        String[][] weights = idTextLists(new JSONArray(body), "Select Gross Weight");
                        GrossWeightListSerBean.setGROSSWEIGHTID(weights[0]);
                        GrossWeightListSerBean.setGROSSWEIGHTLIST(weights[1]);
                    }
                    break;
                case "Get_Tax_Year":
                    // The next call (Get_Tax_Month) asks for the months of this year id.
                    if (ok)
                        CreateTaxableVehicleBean.setPrivateSellerMnth("" + json.getInt("taxYearId"));
                    break;
                case "Get_Tax_Month":
                    if (ok) {
                        // Shares YearMonthListSerBean's month arrays with the other month cases,
                        // so the last month reply read wins.
                        String[][] months = idTextLists(new JSONArray(body), "Select Your Purchased Month");
                        YearMonthListSerBean.setMONTHID(months[0]);
                        YearMonthListSerBean.setMONTH(months[1]);
                    }
                    break;
                case "TAX2290_Get_TaxableInfo":
                    // The screen shows the sum of the vehicles' tax as the total.
                    if (ok) {
                        // Example: tax amounts 100.5 and 50 give a total of 150.5, and an empty
                        // list gives 0. The sold, low-mileage and amendment lists write the same
                        // CommonDataBean total, so it holds the sum of whichever list was loaded
                        // last.
                        List<TaxableVehicleList> taxable = new ArrayList<>(Arrays.asList(gson.fromJson(body, TaxableVehicleList[].class)));
                        double total = 0;
                        for (TaxableVehicleList vehicle : taxable)
                            total += vehicle.getTaxAmount();
                        TaxableVehicleListSerBean.setTaxableVehicleList(taxable);
                        CommonDataBean.setTaxableTotal(total);
                    }
                    break;
                case "TAX2290_Edit_TaxableInfo":
                    if (ok) {
                        TaxableVehExistServerBean.setVehicleDetailsID(json.getInt("vehicleDetailsID"));
                        TaxableVehExistServerBean.setUnitNumber(json.getString("unitNumber"));
                        TaxableVehExistServerBean.setVin(json.getString("vin"));
                        TaxableVehExistServerBean.setGrossWeight(json.getString("grossWeight"));
                        TaxableVehExistServerBean.setIsLoggingVehicle(json.getBoolean("isLoggingVehicle"));
                        TaxableVehExistServerBean.setIsPurchase(json.getBoolean("isPurchase"));
                        TaxableVehExistServerBean.setPurchasedMonthId(json.getInt("purchasedMonthId"));
                    }
                    break;
                case "TAX2290_Create_Taxable_Vehicle":
                case "TAX2290_Create_Suspended_Vehicle":
                    // Taxable and suspended vehicles share TaxableVehicleErrorListSerBean, and the
                    // generic step copies the same messages into ErrorListSerBean.
                    if (!ok)
                        TaxableVehicleErrorListSerBean.setERRORLIST(strings(json.optJSONArray("messages")));
                    break;
                case "TAX2290_Get_SuspendedInfo":
                    if (ok)
                        SuspendedVehicleListSerBean.setSuspendedVehicleList(new ArrayList<>(Arrays.asList(gson.fromJson(body, SuspendedVehicleList[].class))));
                    break;
                case "TAX2290_Edit_SuspendedInfo":
                    if (ok) {
                        SuspendedVehExistServerBean.setVehicleDetailsID(json.getInt("vehicleDetailsID"));
                        SuspendedVehExistServerBean.setUnitNumber(json.getString("unitNumber"));
                        SuspendedVehExistServerBean.setVin(json.getString("vin"));
                        SuspendedVehExistServerBean.setIsLoggingVehicle(json.getBoolean("isLoggingVehicle"));
                        SuspendedVehExistServerBean.setIsAgriculturalVehicle(json.getBoolean("isAgriculturalVehicle"));
                    }
                    break;
                case "TAX2290_Get_PriorYearInfo":
                    if (ok)
                        PriorSuspendedVehicleListSerBean.setPriorYearSuspendedVehicleList(new ArrayList<>(Arrays.asList(gson.fromJson(body, PriorYearVehicleList[].class))));
                    break;
                case "TAX2290_Edit_PriorYearInfo":
                    if (ok) {
                        PriorSuspendedVehExistServerBean.setSuspendedVehicleInfoId(json.getInt("suspendedVehicleInfoId"));
                        PriorSuspendedVehExistServerBean.setUnitNumber(json.getString("unitNumber"));
                        PriorSuspendedVehExistServerBean.setVin(json.getString("vin"));
                        PriorSuspendedVehExistServerBean.setIsExceeded(json.getBoolean("isExceeded"));
                        PriorSuspendedVehExistServerBean.setIsSold(json.getBoolean("isSold"));
                        PriorSuspendedVehExistServerBean.setSoldTo(json.getString("soldTo"));
                        PriorSuspendedVehExistServerBean.setSoldDate(json.getString("soldDate"));
                    }
                    break;
                case "TAX2290_Create_PriorYear_Vehicle":
                    if (!ok)
                        PriorYearErrorListSerBean.setERRORLIST(strings(json.optJSONArray("messages")));
                    break;
                case "TAX2290_Get_SoldCreditInfo":
                    // The screen shows the sum of the credits as the total.
                    if (ok) {
                        // Example: credits of 30 and 20 give 50. This overwrites the same
                        // CommonDataBean total that the taxable list sets.
                        List<SoldVehicleList> sold = new ArrayList<>(Arrays.asList(gson.fromJson(body, SoldVehicleList[].class)));
                        double credits = 0;
                        for (SoldVehicleList vehicle : sold)
                            credits += vehicle.getAmount();
                        SoldVehicleListSerBean.setSoldVehicleList(sold);
                        CommonDataBean.setTaxableTotal(credits);
                    }
                    break;
                case "TAX2290_Edit_SoldCreditInfo":
                    if (ok) {
                        SoldVehExistServerBean.setSoldCreditId(json.getInt("soldCreditId"));
                        SoldVehExistServerBean.setUnitNumber(json.getString("unitNumber"));
                        SoldVehExistServerBean.setVin(json.getString("vin"));
                        SoldVehExistServerBean.setIsLoggingVehicle(json.getBoolean("isLoggingVehicle"));
                        SoldVehExistServerBean.setCategory(json.getString("category"));
                        SoldVehExistServerBean.setTypeofLoss(json.getString("typeofLoss"));
                        SoldVehExistServerBean.setSelectedTypeofLoss(json.getInt("selectedTypeofLoss"));
                        SoldVehExistServerBean.setBuyerName(json.getString("buyerName"));
                        SoldVehExistServerBean.setIsForeignAddress(json.getBoolean("isForeignAddress"));
                        SoldVehExistServerBean.setState(json.getString("state"));
                        SoldVehExistServerBean.setCountry(json.getString("country"));
                        SoldVehExistServerBean.setAddressLine1(json.getString("addressLine1"));
                        SoldVehExistServerBean.setAddressLine2(json.getString("addressLine2"));
                        SoldVehExistServerBean.setCity(json.getString("city"));
                        SoldVehExistServerBean.setZip(json.getString("zip"));
                        SoldVehExistServerBean.setPhone(json.getString("phone"));
                        SoldVehExistServerBean.setPriorFileDate(json.getString("priorFileDate"));
                        SoldVehExistServerBean.setSoldDate(json.getString("soldDate"));
                        SoldVehExistServerBean.setExplanation(json.getString("explanation"));
                    }
                    break;
                case "TAX2290_Create_Sold_Vehicle":
                    if (!ok)
                        SoldErrorListSerBean.setERRORLIST(strings(json.optJSONArray("messages")));
                    break;
                case "TAX2290_Get_LowMilageInfo":
                    // The screen shows the sum of the credits as the total.
                    if (ok) {
                        List<LowMilageVehicleList> lowMileage = new ArrayList<>(Arrays.asList(gson.fromJson(body, LowMilageVehicleList[].class)));
                        double lowCredits = 0;
                        for (LowMilageVehicleList vehicle : lowMileage)
                            lowCredits += vehicle.getAmount();
                        LowMilageVehicleListSerBean.setLowMilageVehicleList(lowMileage);
                        CommonDataBean.setTaxableTotal(lowCredits);
                    }
                    break;
                case "TAX2290_Edit_LowMilageInfo":
                    if (ok) {
                        LowMilageExistServerBean.setLowMileageCreditID(json.getInt("lowMileageCreditID"));
                        LowMilageExistServerBean.setUnitNumber(json.getString("unitNumber"));
                        LowMilageExistServerBean.setVin(json.getString("vin"));
                        LowMilageExistServerBean.setIsLoggingVehicle(json.getBoolean("isLoggingVehicle"));
                        LowMilageExistServerBean.setCategory(json.getString("category"));
                        LowMilageExistServerBean.setPriorFileDate(json.getString("priorFileDate"));
                        LowMilageExistServerBean.setExplanation(json.getString("explanation"));
                    }
                    break;
                case "TAX2290_Create_LowMilage_Vehicle":
                    if (!ok)
                        LowMilageErrorListSerBean.setERRORLIST(strings(json.optJSONArray("messages")));
                    break;
                case "TAX2290_Create_Amend_Vehicle":
                    if (!ok)
                        AmendVehicleErrorListSerBean.setERRORLIST(strings(json.optJSONArray("messages")));
                    break;
                case "TAX2290_Get_AmendInfo":
                    // The screen shows the sum of the vehicles' additional tax as the total.
                    if (ok) {
                        // Adds each vehicle's getSumTaxAmount. The amendment list is stored
                        // through a setter named for taxable vehicles, in
                        // AmendmentVehicleListSerBean.
                        List<AmendmentVehicleList> amended = new ArrayList<>(Arrays.asList(gson.fromJson(body, AmendmentVehicleList[].class)));
                        double total = 0;
                        for (AmendmentVehicleList vehicle : amended)
                            total += vehicle.getSumTaxAmount();
                        AmendmentVehicleListSerBean.setTaxableVehicleList(amended);
                        CommonDataBean.setTaxableTotal(total);
                    }
                    break;
                case "Tax2290_Edit_AmendInfo":
                case "Edit_VinInfo":
                case "Edit_VinInfoExist":
                    // One amended or corrected vehicle (each has only its own fields); a text not given reads as "null".
                    if (ok) {
                        // The opt getters never throw. A missing number reads as 0, a missing flag
                        // as false and a missing text as "null", so one case can serve three
                        // replies that carry different fields.
                        VinVehExistServerBean.setVehicleDetailsID(json.optInt("vehicleDetailsID"));
                        VinVehExistServerBean.setVin(json.optString("vin", "null"));
                        VinVehExistServerBean.setCategory(json.optString("category", "null"));
                        VinVehExistServerBean.setGrossWeight(json.optString("grossWeight", "null"));
                        VinVehExistServerBean.setPriorCategory(json.optString("priorCategory", "null"));
                        VinVehExistServerBean.setPriorGrossWeight(json.optString("priorGrossWeight", "null"));
                        VinVehExistServerBean.setIsLoggingVehicle(json.optBoolean("isLoggingVehicle"));
                        VinVehExistServerBean.setPriorVIN(json.optString("priorVIN", "null"));
                        VinVehExistServerBean.setVehicleTypeId(json.optInt("vehicleTypeId"));
                        VinVehExistServerBean.setVinExplanation(json.optString("vinExplanation", "null"));
                    }
                    break;
                case "GETVINNO":
                case "GETEDITVINNO":
                case "Get_Prior_Vin":
                case "Get_Prior_Vin1":
                case "Get_Prior_Vin2":
                    // The prior return's vehicles as parallel arrays after a placeholder row.
                    if (ok) {
                        JSONArray vehicles = new JSONArray(body);
                        // Example: two vehicles give arrays of three. Position 0 is the "Select
                        // VIN" row, with "null" weight and category and logging false. getString
                        // and getBoolean here throw JSONException on any missing field.
                        String[] vins = new String[vehicles.length() + 1], weights = new String[vins.length], categories = new String[vins.length];
                        Boolean[] logging = new Boolean[vins.length];
                        vins[0] = "Select VIN";
                        weights[0] = "null";
                        categories[0] = "null";
                        logging[0] = false;
                        for (int i = 0; i < vehicles.length(); i++) {
                            vins[i + 1] = vehicles.getJSONObject(i).getString("vin");
                            weights[i + 1] = vehicles.getJSONObject(i).getString("grossWeight");
                            categories[i + 1] = vehicles.getJSONObject(i).getString("category");
                            logging[i + 1] = vehicles.getJSONObject(i).getBoolean("isLoggingVehicle");
                        }
                        PriorVinListSerBean.setVIN(vins);
                        PriorVinListSerBean.setGROSSWEIGHT(weights);
                        PriorVinListSerBean.setCATEGORY(categories);
                        PriorVinListSerBean.setIsLoggingVehicle(logging);
                    }
                    break;
                case "Amend_Vehicle_Info":
                    // Stores the corrected-vehicle list in VinVehicleListSerBean, mapped with the
                    // taxable vehicle type.
                    if (ok)
                        VinVehicleListSerBean.setTaxableVehicleList(new ArrayList<>(Arrays.asList(gson.fromJson(body, TaxableVehicleList[].class))));
                    break;
                case "Create_VIN_Vehicle":
                    // Uses the same error bean as the taxable and suspended vehicle operations.
                    if (!ok)
                        TaxableVehicleErrorListSerBean.setERRORLIST(strings(json.optJSONArray("messages")));
                    break;
                case "TAX2290_Taxyear":
                    if (ok) {
                        String[][] years = idTextLists(new JSONArray(body), "Select Tax Year");
                        YearMonthListSerBean.setYEARID(years[0]);
                        YearMonthListSerBean.setYEAR(years[1]);
                    }
                    break;
                case "TAX2290_Taxmonth":
                    if (ok) {
                        String[][] months = idTextLists(new JSONArray(body), "Select First Used Month");
                        YearMonthListSerBean.setMONTHID(months[0]);
                        YearMonthListSerBean.setMONTH(months[1]);
                    }
                    break;
                case "TAX2290_Thirdparty":
                    // The business's designees after the spinner's placeholder ("0", no designee).
                    if (ok) {
                        JSONArray designees = new JSONArray(body);
                        // Example: one designee gives the names "Select Third Party Designee" and
                        // that designee's name, and the ids "0" and that designee's id as text.
                        String[] designeeNames = new String[designees.length() + 1];
                        String[] designeeIds = new String[designees.length() + 1];
                        designeeNames[0] = "Select Third Party Designee";
                        designeeIds[0] = "0";
                        for (int i = 0; i < designees.length(); i++) {
                            designeeNames[i + 1] = designees.getJSONObject(i).getString("designeeName");
                            designeeIds[i + 1] = "" + designees.getJSONObject(i).getInt("thirdPartyDesigneeID");
                        }
                        ThirdpartyListSerBean.setTHIRDPARTYLIST(designeeNames);
                        ThirdpartyListSerBean.setTHIRDPARTYLISTID(designeeIds);
                    }
                    break;
                case "Thirdparty_Edit":
                    if (ok) {
                        ThirdPartyExistServerBean.setDesigneeId(json.getInt("designeeId"));
                        ThirdPartyExistServerBean.setDesigneeName(json.getString("designeeName"));
                        ThirdPartyExistServerBean.setDesigneePhone(json.getString("designeePhone"));
                        ThirdPartyExistServerBean.setDesigneePin(json.getString("designeePin"));
                    }
                    break;
                case "TAX2290_ThirdpartyReturnId":
                    if (ok) {
                        ThirdPartyFromReturnSerBean.setIsThirdPartyDesignee(json.getBoolean("isThirdPartyDesignee"));
                        ThirdPartyFromReturnSerBean.setBusinessDesigneeId(json.getInt("businessDesigneeId"));
                        ThirdPartyFromReturnSerBean.setThirdPartyDesigneeID(json.getInt("thirdPartyDesigneeID"));
                        ThirdPartyFromReturnSerBean.setDesigneeName(json.getString("designeeName"));
                        ThirdPartyFromReturnSerBean.setDesigneePhone(json.getString("designeePhone"));
                        ThirdPartyFromReturnSerBean.setDesigneePIN(json.getString("designeePIN"));
                    }
                    break;
                case "VIN_InfoAmend":
                case "VIN_InfoAmendCount":
                    // The prior returns, or the prior return's vehicle counts, in the same list.
                    if (ok)
                        VinAmendPaidListSerBean.setVinCorrectionExists(new ArrayList<>(Arrays.asList(gson.fromJson(body, VinCorrectionExist[].class))));
                    break;
                case "TAX2290_New_Return":
                    // The screens after this one work on the new return through CommonDataBean.
                    if (ok)
                        CommonDataBean.setReturnId(json.getInt("returnId"));
                    break;
                case "TAX2290_CollectReturnInfo":
                    if (ok) {
                        // Every field is read with a throwing getter, so the reply must carry all
                        // sixteen keys. Otherwise a JSONException leaves the bean partly updated.
                        CollectReturnSerBean.setReturnId(json.getInt("returnId"));
                        CollectReturnSerBean.setBusinessInfoId(json.getInt("businessInfoId"));
                        CollectReturnSerBean.setBusinessName(json.getString("businessName"));
                        CollectReturnSerBean.setProductId(json.getInt("productId"));
                        CollectReturnSerBean.setAmendmentsId(json.getInt("amendmentsId"));
                        CollectReturnSerBean.setAmendmentReturnID(json.getInt("amendmentReturnID"));
                        CollectReturnSerBean.setIsExistingReturn(json.getBoolean("isExistingReturn"));
                        CollectReturnSerBean.setTaxYearId(json.getInt("taxYearId"));
                        CollectReturnSerBean.setTaxPeriodId(json.getInt("taxPeriodId"));
                        CollectReturnSerBean.setTaxPeriod(json.getString("taxPeriod"));
                        CollectReturnSerBean.setMonthWeightIncreasedId(json.getInt("monthWeightIncreasedId"));
                        CollectReturnSerBean.setIsFinalReturn(json.getBoolean("isFinalReturn"));
                        CollectReturnSerBean.setIsAddressChange(json.getBoolean("isAddressChange"));
                        CollectReturnSerBean.setIsConsent(json.getBoolean("isConsent"));
                        CollectReturnSerBean.setConsentPin(json.getString("consentPin"));
                        CollectReturnSerBean.setBusinessDesigneeID(json.getInt("businessDesigneeID"));
                    }
                    break;
                case "TAX2290_Reporting_Vehicles":
                    if (ok) {
                        // The same five flags that REPORTVEHICLEUPDATE sends.
                        ReportingVehicleServerBean.setIsTaxable(json.getBoolean("isTaxable"));
                        ReportingVehicleServerBean.setIsSuspended(json.getBoolean("isSuspended"));
                        ReportingVehicleServerBean.setIsSoldDestroyed(json.getBoolean("isSoldDestroyed"));
                        ReportingVehicleServerBean.setIsLowMileage(json.getBoolean("isLowMileage"));
                        ReportingVehicleServerBean.setIsPriorYear(json.getBoolean("isPriorYear"));
                    }
                    break;
                case "TAX2290_Get_ProductSKU":
                    if (ok)
                        PriceListSerBean.setPriceList(new ArrayList<>(Arrays.asList(gson.fromJson(body, PriceList[].class))));
                    break;
                case "TAX2290_Get_VehicleCount":
                    if (ok)
                        PriceSerBean.setVehicleCount(json.getInt("vehicleCount"));
                    break;
                case "TAX2290_Get_ShoppingCartDetail":
                    if (ok) {
                        // Prices and amounts are read as doubles, so a reply of 12 is stored as
                        // 12.0. The sku and partner ids must be whole numbers.
                        ShoppingCartSerBean.setSku(json.getInt("sku"));
                        ShoppingCartSerBean.setSkuId(json.getInt("skuId"));
                        ShoppingCartSerBean.setSkuDescription(json.getString("skuDescription"));
                        ShoppingCartSerBean.setSkuPrice(json.getDouble("skuPrice"));
                        ShoppingCartSerBean.setSmsPrice(json.getDouble("smsPrice"));
                        ShoppingCartSerBean.setFaxPrice(json.getDouble("faxPrice"));
                        ShoppingCartSerBean.setIsSMSAlertEnabled(json.getBoolean("isSMSAlertEnabled"));
                        ShoppingCartSerBean.setIsFaxEnabled(json.getBoolean("isFaxEnabled"));
                        ShoppingCartSerBean.setDiscountCode(json.getString("discountCode"));
                        ShoppingCartSerBean.setDiscountAmount(json.getDouble("discountAmount"));
                        ShoppingCartSerBean.setTotal(json.getDouble("total"));
                        ShoppingCartSerBean.setPaidAmount(json.getDouble("paidAmount"));
                        ShoppingCartSerBean.setOrderAmount(json.getDouble("orderAmount"));
                        ShoppingCartSerBean.setAmount(json.getDouble("amount"));
                        ShoppingCartSerBean.setIsPartner(json.getBoolean("isPartner"));
                        ShoppingCartSerBean.setPartnerId(json.getInt("partnerId"));
                    }
                    break;
                case "TAX2290_Get_CellNo":
                    // No number saved comes as JSON null, kept as null (the screen tests != null).
                    if (ok) {
                        CellNoSerBean.setCellphoneNo(json.isNull("cellphoneNo") ? null : json.getString("cellphoneNo"));
                        CellNoSerBean.setIsCellphoneNospecified(json.getBoolean("isCellphoneNospecified"));
                    }
                    break;
                case "TAX2290_Get_FaxNo":
                    if (ok) {
                        // The fax reply uses the cellphone field names, and its values are stored
                        // through FaxNoSerBean's cellphone setters.
                        FaxNoSerBean.setCellphoneNo(json.isNull("cellphoneNo") ? null : json.getString("cellphoneNo"));
                        FaxNoSerBean.setIsCellphoneNospecified(json.getBoolean("isCellphoneNospecified"));
                    }
                    break;
                case "TAX2290_Get_ReturnPaymentSuccess":
                    // This and each of the following single-value cases set one PriceSerBean
                    // field. The key must be present, or the getter throws JSONException.
                    if (ok)
                        PriceSerBean.setReturnPayment(json.getBoolean("returnPayment"));
                    break;
                case "TAX2290_Get_SingleReturnPaid":
                    if (ok)
                        PriceSerBean.setSingleReturnPaid(json.getBoolean("singleReturnPaid"));
                    break;
                case "TAX2290_Get_EnableSMSView":
                    if (ok)
                        PriceSerBean.setEnableSMSView(json.getBoolean("enableSMSView"));
                    break;
                case "TAX2290_Get_EnableFaxView":
                    if (ok)
                        PriceSerBean.setEnableFaxView(json.getBoolean("enableFaxView"));
                    break;
                case "TAX2290_Get_SMSPrice":
                    if (ok)
                        PriceSerBean.setSMSPrice(json.getDouble("smsPrice"));
                    break;
                case "TAX2290_Get_FaxPrice":
                    if (ok)
                        PriceSerBean.setFaxPrice(json.getDouble("faxPrice"));
                    break;
                case "TAX2290_Get_ReturnSeasonalPaymentSuccess":
                    if (ok)
                        PriceSerBean.setReturnSeasonalPaymentSuccess(json.getBoolean("returnSeasonalPaymentSuccess"));
                    break;
                case "TAX2290_Get_ShoppingCartAmount":
                    if (ok)
                        PriceSerBean.setShoppingCartAmount(json.getDouble("shoppingCartAmount"));
                    break;
                case "TAX2290_Get_FilingType":
                    // A choice not made yet comes as JSON null, read as the text "null".
                    if (ok) {
                        FilingTypeSerBean.setFilingOptionDataUI(json.getString("filingOptionDataUI"));
                        FilingTypeSerBean.setTaxPayOptionDataUI(json.getString("taxPayOptionDataUI"));
                        FilingTypeSerBean.setShowCardOption(json.getBoolean("showCardOption"));
                        // optJSONObject returns null for JSON null, a missing key or a non-object
                        // value, and that null gives a filing type and pay option of 0. The bank
                        // details are stored only when the pay block exists; otherwise the
                        // previous values stay in FilingTypeSerBean.
                        JSONObject filing = json.optJSONObject("filingOptionDataUI");
                        FilingTypeSerBean.setFilingType(filing == null ? 0 : filing.getInt("filingType"));
                        JSONObject pay = json.optJSONObject("taxPayOptionDataUI");
                        FilingTypeSerBean.setIrsPayOptionId(pay == null ? 0 : pay.getInt("irsPayOptionId"));
                        if (pay != null) {
                            FilingTypeSerBean.setAccountTypeId(pay.getInt("accountTypeId"));
                            FilingTypeSerBean.setAccountNumber(pay.getString("accountNumber"));
                            FilingTypeSerBean.setBankName(pay.getString("bankName"));
                            FilingTypeSerBean.setRtn(pay.getString("rtn"));
                        }
                    }
                    break;
                case "TAX2290_Get_EnableDiscountView":
                    if (ok)
                        PriceSerBean.setEnableDiscountView(json.getBoolean("enableDiscountView"));
                    break;
                case "TAX2290_Get_SavedCardInfo":
                    if (ok)
                        SavedCardListSerBean.setSavedCardList(new ArrayList<>(Arrays.asList(gson.fromJson(body, SavedCardList[].class))));
                    break;
                case "TAX2290_Get_AvailableBonusPoints":
                    // The spinner's list: its placeholder, then the amounts that can be redeemed.
                    if (ok) {
                        // Example: redeemable points [5, 10] give the items "Select Bonus Point",
                        // "5" and "10", and the available points are stored separately as a
                        // number.
                        PriceSerBean.setAvailablePoints(json.getInt("availablePoints"));
                        String[] amounts = strings(json.getJSONArray("redeemablePoints"));
                        String[] items = new String[amounts.length + 1];
                        items[0] = "Select Bonus Point";
                        System.arraycopy(amounts, 0, items, 1, amounts.length);
                        PriceSerBean.setmList(items);
                    }
                    break;
                case "TAX2290_Apply_Discount":
                    // The fee screen shows a refusal's text itself as the promo field's error.
                    if (!ok) {
                        // Example: messages "A" and "B" give "A B", and no messages give an empty
                        // string. Returning here skips the generic step, so ErrorListSerBean keeps
                        // its earlier contents.
                        RESULT = String.join(" ", strings(json.optJSONArray("messages")));
                        return;
                    }
                    break;
                case "TAX2290_Create_Order":
                    // The fee screen shows what follows "Error ": the processor's or the check's message.
                    if (!ok) {
                        // Example: a single message "A" gives "Error A". This case also returns
                        // before the generic step, so ErrorListSerBean is not touched.
                        RESULT = "Error " + String.join(" ", strings(json.optJSONArray("messages")));
                        return;
                    }
                    break;
                case "TAX2290_Get_BillingInfo":
                    if (ok) {
                        // The billing reply fills CreateOrderSerBean, with texts as getString
                        // returns them and the five amounts as doubles.
                        CreateOrderSerBean.setBusinessName(json.getString("businessName"));
                        CreateOrderSerBean.setAddress(json.getString("address"));
                        CreateOrderSerBean.setPhoneNo(json.getString("phoneNo"));
                        CreateOrderSerBean.setEmail(json.getString("email"));
                        CreateOrderSerBean.setTransactionDate(json.getString("transactionDate"));
                        CreateOrderSerBean.setAuthorization(json.getString("authorization"));
                        CreateOrderSerBean.setCreditCardNo(json.getString("creditCardNo"));
                        CreateOrderSerBean.setCreditCardType(json.getString("creditCardType"));
                        CreateOrderSerBean.setProductDescription(json.getString("productDescription"));
                        CreateOrderSerBean.setSkuPrice(json.getDouble("skuPrice"));
                        CreateOrderSerBean.setSmsPrice(json.getDouble("smsPrice"));
                        CreateOrderSerBean.setFaxPrice(json.getDouble("faxPrice"));
                        CreateOrderSerBean.setDiscountAmount(json.getDouble("discountAmount"));
                        CreateOrderSerBean.setPaidAmount(json.getDouble("paidAmount"));
                        CreateOrderSerBean.setTotal(json.getDouble("total"));
                    }
                    break;
                case "TAX2290_Get_PaymentList":
                    if (ok)
                        PaymentListSerBean.setPaymentLists(new ArrayList<>(Arrays.asList(gson.fromJson(body, PaymentList[].class))));
                    break;
                // Example: a balance of 12 is stored as "12.0", and 0 as "0.0".
                case "TAX2290_Get_Balance":
                    // The filing screen tests the text "0.0" for nothing due.
                    if (ok)
                        BalanceDueSerBean.setBalance(Double.toString(json.getDouble("balance")));
                    break;
                case "TAX2290_Get_Summary":
                case "Vin_Get_Summary":
                    // Amounts as "$" and a plain decimal ("$0.0" for none), as the summary parses
                    // them; no designee comes as JSON null, read as the text "null".
                    if (ok) {
                        SummaryTaxReturnSerBean.setBusinessName(json.getString("businessName"));
                        SummaryTaxReturnSerBean.setEin(json.getString("ein"));
                        SummaryTaxReturnSerBean.setAddressLine(json.getString("addressLine"));
                        SummaryTaxReturnSerBean.setStateCountry(json.getString("stateCountry"));
                        SummaryTaxReturnSerBean.setName(json.getString("name"));
                        SummaryTaxReturnSerBean.setTitleRole(json.getString("titleRole"));
                        SummaryTaxReturnSerBean.setPhone(json.getString("phone"));
                        SummaryTaxReturnSerBean.setEmail(json.getString("email"));
                        // Example: 1234.5 gives "$1234.5" and zero gives "$0.0". Double.toString
                        // switches to E notation from ten million upward, as in "$1.0E7".
                        SummaryTaxReturnSerBean.setTotalDue("$" + Double.toString(json.getDouble("totalDue")));
                        SummaryTaxReturnSerBean.setSoldCredits("$" + Double.toString(json.getDouble("soldCredits")));
                        SummaryTaxReturnSerBean.setLowMilagecredits("$" + Double.toString(json.getDouble("lowMilagecredits")));
                        SummaryTaxReturnSerBean.setTotalCredits("$" + Double.toString(json.getDouble("totalCredits")));
                        SummaryTaxReturnSerBean.setBalanceDue("$" + Double.toString(json.getDouble("balanceDue")));
                        SummaryTaxReturnSerBean.setTaxYearMonth(json.getString("taxYearMonth"));
                        SummaryTaxReturnSerBean.setCheckAddrChange(json.getString("checkAddrChange"));
                        SummaryTaxReturnSerBean.setCheckFinalReturn(json.getString("checkFinalReturn"));
                        SummaryTaxReturnSerBean.setConsentClosure(json.getString("consentClosure"));
                        SummaryTaxReturnSerBean.setTaxableVin(json.getString("taxableVin"));
                        SummaryTaxReturnSerBean.setSuspendedVin(json.getString("suspendedVin"));
                        SummaryTaxReturnSerBean.setSoldVin(json.getString("soldVin"));
                        SummaryTaxReturnSerBean.setLowMilageVin(json.getString("lowMilageVin"));
                        SummaryTaxReturnSerBean.setPriorSuspendedVin(json.getString("priorSuspendedVin"));
                        SummaryTaxReturnSerBean.setDesigneeName(json.getString("designeeName"));
                        SummaryTaxReturnSerBean.setDesigneePhone(json.getString("designeePhone"));
                        SummaryTaxReturnSerBean.setDesigneePIN(json.getString("designeePIN"));
                        SummaryTaxReturnSerBean.setAmendmentList(json.getInt("amendmentList"));
                    }
                    break;
                case "TAX2290_IsCloneRetrun":
                    if (ok)
                        FilingTypeSerBean.setISCloneReturn(json.getBoolean("isCloneReturn"));
                    break;
                case "TAX2290_Do_TaxAudit":
                    // [{errorId, message}] into two parallel arrays, both empty when the return passes.
                    if (ok) {
                        JSONArray errors = new JSONArray(body);
                        // Example: a return that passes gives two empty arrays, and two errors
                        // give two ids and two messages in the same order.
                        String[] ids = new String[errors.length()], messages = new String[errors.length()];
                        for (int i = 0; i < ids.length; i++) {
                            ids[i] = errors.getJSONObject(i).getString("errorId");
                            messages[i] = errors.getJSONObject(i).getString("message");
                        }
                        SummaryErrorListSerBean.setERRORIDLIST(ids);
                        SummaryErrorListSerBean.setERRORLIST(messages);
                    }
                    break;
                case "TAX2290_Navigate_Target":
                    // The summary opens the page named after "Successfull ".
                    if (ok) {
                        // Example: targetPage "X" gives "Successfull X". A 400 falls through to
                        // the generic "Error TAX2290_Navigate_Target".
                        RESULT = "Successfull " + json.getString("targetPage");
                        return;
                    }
                    break;
                case "TAX2290_Set_FinalXML":
                    if (ok)
                        CommonSerBean.setIsFinalXML(json.getBoolean("isFinalXML"));
                    break;
                case "TAX2290_Is_ReturnTransmit":
                    if (ok)
                        CommonSerBean.setIsReturnTransmit(json.getBoolean("isReturnTransmit"));
                    break;
                case "TAX2290_Generate_8849":
                case "TAX2290_Get_8849":
                    // The transmit screen shows the bare id of the return's Form 8849 ("0" for none).
                    RESULT = ok ? body : "Error " + method;
                    return;
                // The body read here is empty because the copy consumed the stream, so only the
                // file decides success. Example: a 200 whose bytes do not start with %PDF gives
                // "Error TAX2290_PDF".
                case "TAX2290_PDF":
                case "TAX2290_SCH_PDF":
                    // The body went to Tax2290 (Tax2290Sch)/<ReturnId>.pdf; a success needs a PDF there.
                    ok = ok && isPdf(new File(mContext.getExternalFilesDir(method.equals("TAX2290_PDF") ? "Tax2290" : "Tax2290Sch"),
                            CommonDataBean.getReturnId() + ".pdf"));
                    break;
                case "GetSch_Return":
                    if (ok)
                        PaymentListSerBean.setSchReturnLists(new ArrayList<>(Arrays.asList(gson.fromJson(body, SchReturnList[].class))));
                    break;
                case "TAX2290_CloneReturn":
                    // The summary opened next shows the clone; 0 when the period already has a return.
                    if (ok)
                        CommonDataBean.setReturnId(json.getInt("returnId"));
                    break;
                default:
                    // Status only (RESETPASSWORD among them): the generic text below.
                    break;
            }
            // Every case that did not return stores a failure's messages here, including cases
            // that already put them in their own error bean. A success leaves ErrorListSerBean
            // unchanged.
            if (!ok)
                ErrorListSerBean.setERRORLIST(strings(json.optJSONArray("messages")));
            // Example: a 200 for TAX2290_Return gives "Successfull TAX2290_Return", and a 400
            // gives "Error TAX2290_Return".
            RESULT = (ok ? "Successfull " : "Error ") + method;
        } catch (RuntimeException e) {
            // Only RuntimeExceptions are caught here, gson's JsonSyntaxException for a malformed
            // list among them. A JSONException from an org.json getter is declared by this method
            // and passes on to doInBackground.
            RESULT = "Error " + method;
        }
    }

    // The ids and the texts of [{messageId, messageDescription}], each after a placeholder ("0" and its text).
    private static String[][] idTextLists(JSONArray array, String placeholder) throws JSONException {
        // Position i+1 in both lists holds element i of the array. getString throws JSONException
        // if an element lacks either field.
        String[][] lists = {new String[array.length() + 1], new String[array.length() + 1]};
        lists[0][0] = "0";
        lists[1][0] = placeholder;
        for (int i = 0; i < array.length(); i++) {
            lists[0][i + 1] = array.getJSONObject(i).getString("messageId");
            lists[1][i + 1] = array.getJSONObject(i).getString("messageDescription");
        }
        return lists;
    }

    // Whether the file holds a PDF document (it starts with "%PDF").
    private static boolean isPdf(File file) {
        // The read must fill all four bytes. A shorter file, or one that cannot be opened, counts
        // as not a PDF.
        byte[] start = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            return in.read(start) == 4 && new String(start, "US-ASCII").equals("%PDF");
        } catch (IOException e) {
            return false;
        }
    }

    // The texts of a JSON array; none for a missing one.
    private static String[] strings(JSONArray array) throws JSONException {
        // Example: the array "a", "b" gives two texts. A null array gives an empty one, which
        // String.join turns into an empty string.
        String[] texts = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = array.getString(i);
        return texts;
    }
}
