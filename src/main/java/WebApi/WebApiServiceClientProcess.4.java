package WebApi;
import ServiceBeans.CreateLowMilageVehicleBean;
import ServiceBeans.CreatePriorSuspendedVehicleBean;
import ServiceBeans.CreateSoldVehicleBean;
import ServiceBeans.CreateSuspendedVehicleBean;
import ServiceBeans.CreateTaxableVehicleBean;
import ServiceBeans.CreateVinVehicleBean;

import android.content.Context;
import android.os.AsyncTask;

import cc.cloudist.acplibrary.ACProgressCustom;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a request in the background: String parameters go in, and the String result is handed to
 * the callback on the UI thread. The CREATE* methods below all write into the same jsonObect. A
 * shared key such as ReturnId or VIN is overwritten by whichever builder runs last on that object.
 */
public class WebApiServiceClientProcess extends AsyncTask<String, Void, String> {
    private Context mContext;
    /**
     * Request body filled by the CREATE* methods. It must be non-null, and mContext must be set,
     * before any of them runs, or the first put fails.
     */
    private JSONObject jsonObect;
    private AsyncTaskCompleteListener<String> callback;
    private ACProgressCustom dialog;
    Gson gson;
    GsonBuilder gsonBuilder;
    CreateVinVehicleBean createVinVehicleBean;

    CreateTaxableVehicleBean createTaxableVehicleBean;

    CreateSuspendedVehicleBean createSuspendedVehicleBean;

    CreateSoldVehicleBean createSoldVehicleBean;

    CreateLowMilageVehicleBean createLowMilageVehicleBean;

    CreatePriorSuspendedVehicleBean createPriorSuspendedVehicleBean;

    CommonDataBean commonDataBean;

    /**
     * Each builder reads from a bean it has just constructed, so the values sent are that bean's
     * initial values and never ones set on another instance. JSONObject.put with a null value
     * removes the key, so a null getter leaves the field out rather than sending null.
     */
    private void CREATEVINVEHICLE() throws JSONException {

        this.createVinVehicleBean = new CreateVinVehicleBean();

        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), createVinVehicleBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.Category), createVinVehicleBean.getCategory());
        // Three keys in this method are literal strings rather than string resources, so changing
        // the resources does not rename them.
        jsonObect.put("PriorVIN", createVinVehicleBean.getPriorVIN());
        jsonObect.put(mContext.getResources().getString(R.string.VehicleDetailsID), createVinVehicleBean.getVehicleDetailsID());
        jsonObect.put("VehicleTypeId", createVinVehicleBean.getVehicleTypeId());
        jsonObect.put(mContext.getResources().getString(R.string.VIN), createVinVehicleBean.getVIN());
        jsonObect.put("VINExplanation", createVinVehicleBean.getVINExplanation());
        jsonObect.put(mContext.getResources().getString(R.string.GrossWeight), createVinVehicleBean.getGrossWeight());
    }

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

    private void CREATESUSPENDEDVEHICLE() throws JSONException {

        this.createSuspendedVehicleBean = new CreateSuspendedVehicleBean();

        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), createSuspendedVehicleBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.IsLoggingVehicle), createSuspendedVehicleBean.isIsLoggingVehicle());
        jsonObect.put(mContext.getResources().getString(R.string.IsAgriculturalVehicle), createSuspendedVehicleBean.isIsAgriculturalVehicle());
        jsonObect.put(mContext.getResources().getString(R.string.VehicleDetailsID), createSuspendedVehicleBean.getVehicleDetailsID());
        jsonObect.put(mContext.getResources().getString(R.string.UnitNumber), createSuspendedVehicleBean.getUnitNumber());
        jsonObect.put(mContext.getResources().getString(R.string.VIN), createSuspendedVehicleBean.getVIN());

    }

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
     * Unlike the other builders, this one also reads commonDataBean, which only onPreExecute
     * creates. Calling it before then fails at the UserId line. getSoldDate() must not return
     * null, because equalsIgnoreCase is called on its result.
     */
    private void CREATEPRIORYEARVEHICLE() throws JSONException {

        this.createPriorSuspendedVehicleBean = new CreatePriorSuspendedVehicleBean();

        jsonObect.put(mContext.getResources().getString(R.string.ReturnId), createPriorSuspendedVehicleBean.getReturnId());
        jsonObect.put(mContext.getResources().getString(R.string.IsExceeded), createPriorSuspendedVehicleBean.isIsExceeded());
        jsonObect.put(mContext.getResources().getString(R.string.IsSold), createPriorSuspendedVehicleBean.isIsSold());
        // The sold date is only sent when one has been entered
        if (!createPriorSuspendedVehicleBean.getSoldDate().equalsIgnoreCase("")) {
            jsonObect.put(mContext.getResources().getString(R.string.SoldDate), createPriorSuspendedVehicleBean.getSoldDate());
        }
        // This flag is sent whether or not SoldDate was added above.
        jsonObect.put(mContext.getResources().getString(R.string.IsSoldDateSpecified), createPriorSuspendedVehicleBean.isIsSoldDateSpecified());
        jsonObect.put(mContext.getResources().getString(R.string.SoldTo), createPriorSuspendedVehicleBean.getSoldTo());
        jsonObect.put(mContext.getResources().getString(R.string.SuspendedVehicleInfoId), createPriorSuspendedVehicleBean.getSuspendedVehicleInfoId());
        jsonObect.put(mContext.getResources().getString(R.string.UnitNumber), createPriorSuspendedVehicleBean.getUnitNumber());
        // The only value here that does not come from the bean.
        jsonObect.put(mContext.getResources().getString(R.string.UserId), commonDataBean.getUserId());
        jsonObect.put(mContext.getResources().getString(R.string.VIN), createPriorSuspendedVehicleBean.getVIN());
    }

    /**
     * Runs on the UI thread with the background result. The callback runs before the dialog is
     * dismissed, so an exception thrown from the callback leaves the progress dialog on screen.
     */
    @Override
    protected void onPostExecute(String result) {
        callback.onTaskComplete(result);
        dialog.dismiss();
    }

    /**
     * Runs on the UI thread before the background work starts. The shared objects are created
     * first and the progress display is started last.
     */
    @Override
    protected void onPreExecute() {
        commonDataBean = new CommonDataBean();
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        spinProgressMethod();
    }

}
