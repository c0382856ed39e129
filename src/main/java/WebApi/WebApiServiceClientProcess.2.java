package WebApi;
import ServiceBeans.CreateUserProfile;
import ServiceBeans.ForgotusernameBean;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one web API call off the main thread; the result is the response text or a status string
 * such as "NoContent X", "SessionOut X" or one starting with "Connection Error".
 */
public class WebApiServiceClientProcess extends AsyncTask<String, Void, String> {

    CommonDataBean commonDataBean;
    CreateUserProfile createUserProfile;
    ForgotusernameBean forgotusernameBean;
    private HttpURLConnection connection;
    private URL myUrl;
    private String RESULT, REQUEST_METHOD, METHOD;
    private InputStream in;
    private InputStreamReader inputStreamReader;
    private String myURL, inputLine;
    /**
     * Both timeouts are in milliseconds: 100000 ms is 100 seconds for connecting and for each
     * read.
     */
    private int READ_TIMEOUT = 100000, CONNECTION_TIMEOUT = 100000, RESPONSE_CODE;
    private JSONObject jsonObect;
    private DataOutputStream wr;
    private Context mContext;

 

    /**
     * Needs at least three arguments: the call name, the HTTP verb or a PDF/VERSION/SCHPDF marker,
     * and the URL.
     */
    protected String doInBackground(String... URL) {
        METHOD = URL[0];
        REQUEST_METHOD = URL[1];
        myURL = URL[2];

        try {
            // For the PDF, VERSION and SCHPDF markers no connection is opened and no request body
            // object is created here, and the later verb switch has no case for them.
            if (!REQUEST_METHOD.equalsIgnoreCase("PDF")
                    && !REQUEST_METHOD.equalsIgnoreCase("VERSION")
                    && !REQUEST_METHOD.equalsIgnoreCase("SCHPDF")) {
                myUrl = new URL(myURL);
                connection = (HttpURLConnection) myUrl.openConnection();
                // The verb and timeouts must be set before connect(); changing them afterwards
                // throws.
                connection.setRequestMethod(REQUEST_METHOD);
                connection.setReadTimeout(READ_TIMEOUT);
                connection.setConnectTimeout(CONNECTION_TIMEOUT);


                // Verbs other than POST, GET and DELETE get only the verb and the timeouts, with
                // no headers.
                switch (REQUEST_METHOD) {
                    case "POST":
                        // setDoInput and setDoOutput method depict handling of both send and receive
                        connection.setDoOutput(true);
                        connection.setDoInput(true);

                        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                        connection.setRequestProperty("Accept", "application/json; charset=UTF-8");

                        // Sign in, sign up and designee sign in are sent without a token
                        if (!(METHOD.equalsIgnoreCase("SIGNIN") || METHOD.equalsIgnoreCase("SIGNUP") || METHOD.equalsIgnoreCase("DESIGNEEUSERDOB")))
                            connection.setRequestProperty("Authorization", "Bearer " + commonDataBean.getToken());
                        break;
                    case "GET":
                    case "DELETE":
                        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                        connection.setRequestProperty("Authorization", "Bearer " + commonDataBean.getToken());
                        break;
                }

                // Connecting only opens the link; the builders below fill jsonObect afterwards,
                // and it is written only when the output stream is requested in the POST branch.
                connection.connect();
                // A fresh object for each call, so only the builder for this call adds fields to
                // it.
                jsonObect = new JSONObject();
            }
            // A call name with no case here adds nothing, so a POST for it sends "{}".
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
                case "FORGOTUSERNAME":
                    FORGOTUSER();
                    break;
                case "TAX2290_AddBusiness":
                    CREATEBUSINESS();
                    break;
                case "TAX2290_UserProfile":
                    USERPROFILE();
                    break;
                case "Thirdparty_New":
                    CREATETHIRDPARTYDESIGNEE();
                    break;
                // The same body is built for new and edit; only the verb and URL passed in differ.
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
            switch (REQUEST_METHOD) {
                case "GET":
                case "DELETE":
                    // Reading the response code sends the request and waits for the status line.
                    RESPONSE_CODE = connection.getResponseCode();
                    Log.d("RESPONSE_CODE", String.valueOf(RESPONSE_CODE));
                    connection.getResponseMessage();

                    // Only a 200 opens the body stream; a 400 uses the error stream, and any other
                    // code leaves in null.
                    if (RESPONSE_CODE == HttpURLConnection.HTTP_OK) {

                        in = connection.getInputStream();

                    }
                    if (METHOD.equalsIgnoreCase("TAX2290_PDF") || METHOD.equalsIgnoreCase("TAX2290_SCH_PDF")) {
                        try {
                            File file = null;
                            if (METHOD.equalsIgnoreCase("TAX2290_PDF")) {
                                // Each download goes to an app-specific external folder that is
                                // created on first use.
                                File path = new File(mContext.getExternalFilesDir("Tax2290") + "/");
                                if (!path.exists()) {
                                    path.mkdir();
                                }
                                // The file is named after the return id, so return 123 is saved as
                                // Tax2290/123.pdf and replaces any earlier copy.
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
                            FileOutputStream fx = new FileOutputStream(file);
                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            // Copies the body in chunks of up to 1024 bytes until read returns -1.
                            while ((len1 = in.read(buffer)) > 0) {
                                fx.write(buffer, 0, len1);
                            }
                            fx.close();
                        } catch (Exception e) {
                            // Any failure while saving the PDF is reported with the same message
                            // as a network delay.
                            RESULT = "Connection Error : Internal Network Delay";
                        }
                    } else if (RESPONSE_CODE == 400) {
                        in = connection.getErrorStream();
                    }
                    if (in != null) {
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
                        // The call name is appended to the status so the receiver can tell which
                        // call the message is about.
                        if (RESPONSE_CODE == 204)
                            RESULT = "NoContent " + METHOD;
                        else {
                            if (RESPONSE_CODE == 401)
                                RESULT = "SessionOut " + METHOD;
                            else
                                RESULT = "Connection Error : Internal Network Delay";
                        }
                    }
                    break;
                case "POST":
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
                    wr.flush();
                    wr.close();

                    // Unlike GET and DELETE there is no 204 case here, so any code other than 200,
                    // 400 or 401 gives the network delay message.
                    RESPONSE_CODE = connection.getResponseCode();
                    connection.getResponseMessage();
                    if (RESPONSE_CODE == HttpURLConnection.HTTP_OK) {
                        in = connection.getInputStream();
                    } else if (RESPONSE_CODE == 400) {
                        in = connection.getErrorStream();
                    }
                    if (in != null) {
                        inputStreamReader = new InputStreamReader(in);
                        int inputStreamData = inputStreamReader.read();
                        while (inputStreamData != -1) {
                            char current = (char) inputStreamData;
                            inputStreamData = inputStreamReader.read();
                            RESULT = RESULT + current;
                        }
                        JSONReader(RESULT, METHOD);
                    } else
                    {
                        if (RESPONSE_CODE == 401)
                            RESULT = "SessionOut " + METHOD;
                        else
                            RESULT = "Connection Error : Internal Network Delay";
                    }
                    break;
            }


            Log.e("CHeck", "doInBackground: " + RESULT);
        } catch (MalformedURLException e) {
            RESULT = "Connection Error : " + e;
        } catch (ProtocolException | SocketException e) {
            RESULT = "Connection Error : TIMEOUT Exception";
        } catch (SocketTimeoutException e) {
            RESULT = "Connection Error : " + e;
        } catch (IOException e) {
            RESULT = "Connection Error : " + e;
        } catch (JSONException e) {
            RESULT = "Connection Error : " + e;
        }

        // Checked exceptions never leave this method; they come back as text starting with
        // "Connection Error".
        return RESULT;

    }


    // Builds the user profile request body
    private void USERPROFILE() throws JSONException {
        // Values are read from a newly created bean, not from a caller-supplied one.
        createUserProfile = new CreateUserProfile();
        // Keys mix string resources and literals; renaming a resource changes the field name the
        // server receives.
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
        // JSONObject.put with a null value removes the key, so MiddleName is never present in the
        // body.
        jsonObect.put("MiddleName", null);
        jsonObect.put("MobileDevice", 7);
        jsonObect.put("POCCheck", false);
        jsonObect.put("UserProfileId", createUserProfile.getUserProfileId());
        jsonObect.put(mContext.getResources().getString(R.string.State), createUserProfile.getState());
        jsonObect.put(mContext.getResources().getString(R.string.UserId), createUserProfile.getUserId());
        jsonObect.put(mContext.getResources().getString(R.string.register_webapi_usertype), "S");
        jsonObect.put(mContext.getResources().getString(R.string.Zip), createUserProfile.getZip());
    }

}
