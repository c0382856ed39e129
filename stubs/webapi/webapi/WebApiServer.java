/*
 * Stands in for the app's web API server, which is not available: a small HTTP server written from
 * the app's calls (WebApi.WebApiServiceClientProcess and the screens that start it). It listens on
 * 127.0.0.1 (R.string.DOMAIN points at it), keeps its data in memory (Store) and has one handler per
 * endpoint the app calls. Answers: 200 + JSON on success, 400 + {"messages":[...],"operationStatus":0}
 * on a rule failure, 401 without a body for a missing or unknown bearer token where one is required.
 */
package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class WebApiServer {

    /** One endpoint: reads its input from the call and sends the answer through it. */
    interface Endpoint {
        void handle(Call call) throws IOException;
    }

    private final HttpServer server;
    private final Store store = new Store();
    /** "VERB /path" to its handler. */
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private volatile String publishedVersion = "1.0";

    public WebApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);

        AccountApi accounts = new AccountApi(store);
        route("POST", "/api/SIGNUP", accounts::signUp);
        route("POST", "/api/SIGNIN", accounts::signIn);
        route("POST", "/api/FORGOTUSER", accounts::forgotUser);
        route("GET", "/api/FORGOTPASSWORD", accounts::forgotPassword);
        route("POST", "/api/RESETPASSWORD", accounts::resetPassword);
        route("GET", "/api/HOWFINDUS", accounts::howFindUs);
        route("GET", "/api/ISUSEREXIST", accounts::isUserExist);
        route("POST", "/api/CREATEDESIGNEEUSERDOB", accounts::confirmSignUp);
        route("GET", "/api/USERPROFILE", accounts::profile);
        route("POST", "/api/CREATEUSERPROFILE", accounts::updateProfile);
        route("POST", "/api/CHANGEPASSWORD", accounts::changePassword);
        route("GET", "/api/common/getallstates", accounts::states);

        BusinessApi businesses = new BusinessApi(store);
        route("GET", "/api/GETBUSINESSCOUNT", businesses::count);
        route("GET", "/api/GETALLBUSINESS", businesses::list);
        route("GET", "/api/COLLECTBUSINESSINFO", businesses::collect);
        route("GET", "/api/EINEXIST", businesses::einExists);
        route("POST", "/api/ADDBUSINESS", businesses::save);

        ReturnApi returns = new ReturnApi(store);
        route("GET", "/api/NOTIFICATION", returns::notice);
        route("GET", "/api/GETBUSINESSRETURNTAX2290", returns::list);
        route("GET", "/api/RETURNSTATUSLIST", returns::statuses);
        route("DELETE", "/api/DELETERETURNINFO", returns::delete);
        route("GET", "/api/GETTAXYEAR", returns::taxYears);
        route("GET", "/api/GETTAXMONTH", returns::taxMonths);
        route("GET", "/api/GETINFOAMEND", returns::priorReturns);
        route("GET", "/api/GETINFOAMENDCOUNT", returns::priorCounts);
        route("POST", "/api/CREATERETURN", returns::saveHeader);
        route("POST", "/api/CREATEAMENDMENT", returns::saveHeader);
        route("POST", "/api/CREATEVINCORRECTION", returns::saveHeader);
        route("POST", "/api/TAXPERIODCONTINUE", returns::saveHeader);
        route("GET", "/api/CHECKVEHICLE", returns::check);
        route("GET", "/api/VEHICLEREPORT", returns::vehicleKinds);
        route("POST", "/api/VEHICLEREPORTUPDATE", returns::saveVehicleKinds);

        DesigneeApi designees = new DesigneeApi(store);
        route("GET", "/api/THIRDPARTYDESIGNEE", designees::list);
        route("GET", "/api/GETTHIRDPARTYDESIGNEE", designees::one);
        route("POST", "/api/CREATETHIRDPARTYDESIGNEE", designees::save);
        route("GET", "/api/THIRDPARTYDESIGNEERETURNID", designees::ofReturn);

        route("GET", "/api/COLLECTRETURN", returns::collect);

        VehicleApi vehicles = new VehicleApi(store);
        route("GET", "/api/GROSSWEIGHT", vehicles::grossWeights);
        route("GET", "/api/TAXYEAR", vehicles::taxYear);
        route("GET", "/api/TAXMONTH", vehicles::taxMonths);
        route("GET", "/api/TAXABLEVEHICLEINFO", call -> vehicles.list(call, Vehicle.Kind.TAXABLE));
        route("POST", "/api/CREATETAXABLEINFO", vehicles::saveTaxable);
        route("GET", "/api/GETTAXABLEINFO", call -> vehicles.get(call, Vehicle.Kind.TAXABLE));
        route("DELETE", "/api/DELETETAXABLEINFO", call -> vehicles.delete(call, Vehicle.Kind.TAXABLE));
        route("GET", "/api/SUSPENDEDINFO", call -> vehicles.list(call, Vehicle.Kind.SUSPENDED));
        route("POST", "/api/CREATESUSPENDEDINFO", vehicles::saveSuspended);
        route("GET", "/api/GETSUSPENDEDINFO", call -> vehicles.get(call, Vehicle.Kind.SUSPENDED));
        route("DELETE", "/api/DELETESUSPENDEDINFO", call -> vehicles.delete(call, Vehicle.Kind.SUSPENDED));
        route("GET", "/api/PRIORSUSPENDEDINFO", call -> vehicles.list(call, Vehicle.Kind.PRIOR_YEAR));
        route("POST", "/api/CREATEPRIORSUSPENDEDINFO", vehicles::savePriorYear);
        route("GET", "/api/GETPRIORSUSPENDEDINFO", call -> vehicles.get(call, Vehicle.Kind.PRIOR_YEAR));
        route("DELETE", "/api/DELETEPRIORSUSPENDEDINFO", call -> vehicles.delete(call, Vehicle.Kind.PRIOR_YEAR));
        route("GET", "/api/SOLDCREDITINFO", call -> vehicles.list(call, Vehicle.Kind.SOLD));
        route("POST", "/api/CREATESOLDCREDITINFO", vehicles::saveSold);
        route("GET", "/api/GETSOLDCREDITINFO", call -> vehicles.get(call, Vehicle.Kind.SOLD));
        route("DELETE", "/api/DELETESOLDCREDITINFO", call -> vehicles.delete(call, Vehicle.Kind.SOLD));
        route("GET", "/api/LOWMILAGEINFO", call -> vehicles.list(call, Vehicle.Kind.LOW_MILEAGE));
        route("POST", "/api/CREATELOWMILAGEINFO", vehicles::saveLowMileage);
        route("GET", "/api/GETLOWMILAGEINFO", call -> vehicles.get(call, Vehicle.Kind.LOW_MILEAGE));
        route("DELETE", "/api/DELETELOWMILAGEINFO", call -> vehicles.delete(call, Vehicle.Kind.LOW_MILEAGE));
        AmendApi amendments = new AmendApi(store);
        route("GET", "/api/GETRETURNAMEND", amendments::header);
        route("GET", "/api/GETAMENDYEAR", amendments::years);
        route("GET", "/api/GETAMENDMONTH", amendments::months);
        route("GET", "/api/GETAMENDMONTHWEIGHT", amendments::months);
        route("POST", "/api/UPDATEAMENDRETURN", amendments::saveAmendment);
        route("GET", "/api/GETVINNO", amendments::priorVins);
        route("POST", "/api/CREATEAMENDTAXABLEINFO", amendments::saveAmendedVehicle);
        route("GET", "/api/GETAMENDTAXABLEINFO", amendments::amendedVehicles);
        route("GET", "/api/AMENDVEHICLEINFOID", amendments::amendedVehicle);
        route("DELETE", "/api/DELETEAMENDINFO", amendments::deleteAmendedVehicle);
        route("GET", "/api/VINCORSTARTRETURN", amendments::header);
        route("GET", "/api/GETTAXYEARVIN", amendments::years);
        route("GET", "/api/GETTAXMONTHVIN", amendments::months);
        route("POST", "/api/UPDATEVINCORRECTION", amendments::saveCorrection);
        route("GET", "/api/PRIORVIN", amendments::priorVins);
        route("POST", "/api/CREATEVININFO", amendments::saveCorrectedVin);
        route("GET", "/api/GETAMENDVEHCILEINFO", amendments::correctedVins);
        route("GET", "/api/GETVININFO", amendments::correctedVin);
        route("DELETE", "/api/DELETEVININFO", amendments::deleteCorrectedVin);

        FeedbackApi feedback = new FeedbackApi(store);
        route("POST", "/api/CREATEFEEDBACK", feedback::create);

        PaymentApi payments = new PaymentApi(store);
        route("GET", "/api/GETPRICELIST", payments::priceList);
        route("GET", "/api/GETVEHICLECOUNT", payments::vehicleCount);
        route("GET", "/api/GETSHOPPINGCARTDETAILS", payments::cartDetail);
        route("GET", "/api/GETCELLNO", payments::cellNo);
        route("GET", "/api/GETFAXNO", payments::faxNo);
        route("GET", "/api/GETPAYMENTSTATUS", payments::paymentStatus);
        route("GET", "/api/GETSINGLERETURN", payments::singleReturnPaid);
        route("GET", "/api/GETENABLESMS", payments::enableSms);
        route("GET", "/api/GETENABLEFAX", payments::enableFax);
        route("GET", "/api/GETSMSPRICE", payments::smsPriceOf);
        route("GET", "/api/GETFAXPRICE", payments::faxPriceOf);
        route("GET", "/api/GETRETURNSEASONALPAYMENTSUCESS", payments::seasonalPaid);
        route("GET", "/api/GETSHOPPINGCART", payments::cartAmount);
        route("POST", "/api/CREATESKUINFO", payments::saveSku);
        route("GET", "/api/GETCREDITCARDTYPE", payments::cardTypes);
        route("GET", "/api/GETENABLEDISCOUNTVIEW", payments::enableDiscount);
        route("GET", "/api/GETSAVEDCARDINFO", payments::savedCards);
        route("DELETE", "/api/DELETESAVEDCREDITCARD", payments::deleteCard);
        route("GET", "/api/GETBONUSPOINTS", payments::bonusPoints);
        route("POST", "/api/APPLYDISCOUNT", payments::applyDiscount);
        route("POST", "/api/CREATEORDER", payments::createOrder);
        route("GET", "/api/GETORDERBILLINGINFO", payments::billingInfo);
        route("GET", "/api/PAYMENTLIST", payments::paymentList);
        route("GET", "/api/FILINGTYPE", payments::filingType);
        FilingApi filing = new FilingApi(store);
        route("GET", "/api/BALANCEDUE", filing::balance);
        route("POST", "/api/CREATETAXFILING", filing::saveFiling);
        route("GET", "/api/GETREPORTINGVEHICLE", returns::vehicleKinds);
        route("GET", "/api/GETSUMMARY", filing::summary);
        route("GET", "/api/VINGETSUMMARY", filing::summary);
        route("GET", "/api/ISCLONERETURN", filing::isClone);
        route("GET", "/api/DOTAXAUDIT", filing::audit);
        route("GET", "/api/NAVIAGTETARGET", filing::target);

        IrsApi irs = new IrsApi(store);
        route("GET", "/api/SETFINALXML", irs::finalXml);
        route("GET", "/api/ISRETURNTRANSMIT", irs::isTransmitted);
        route("POST", "/api/SAVEIRSPIN", irs::savePin);
        route("POST", "/api/TRANSMITRETURN", irs::transmit);
        route("GET", "/api/GETRETURNSTATUS", irs::returnStatus);
        route("GET", "/api/GET8849", irs::generate8849);
        route("GET", "/api/returns/Get8849ReturnId", irs::form8849Of);

        PdfApi pdfs = new PdfApi(store);
        route("GET", "/api/pdf/", pdfs::form2290);
        route("GET", "/api/schpdf/", pdfs::schedule1);

        ScheduleApi schedules = new ScheduleApi(store);
        route("GET", "/api/GETSCHRETURN", schedules::list);
        route("GET", "/api/GETCLONERETURN", schedules::cloneReturn);

        route("GET", "/store/version", this::storeVersion);
    }

    void route(String verb, String path, Endpoint endpoint) {
        endpoints.put(verb + " " + path, endpoint);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The version the store lookup answers (default "1.0", the app's own versionName). */
    public void setPublishedVersion(String version) {
        publishedVersion = version;
    }

    /** The data the server holds, for tests that create users or businesses directly. */
    public Store store() {
        return store;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Endpoint endpoint = endpoints.get(exchange.getRequestMethod() + " " + path);
            if (endpoint == null) // a path ending with an id, as the PDFs' (/api/pdf/<returnId>)
                endpoint = endpoints.get(exchange.getRequestMethod() + " " + path.substring(0, path.lastIndexOf('/') + 1));
            if (endpoint == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Call call = new Call(exchange, store);
            try {
                endpoint.handle(call);
            } catch (Call.Unauthorized e) {
                exchange.sendResponseHeaders(401, -1);
            } catch (RuntimeException e) {
                // Input that cannot be read (a missing id, a number that is not one, bad JSON).
                call.fail("Bad request: " + e.getMessage());
            }
        } finally {
            exchange.close();
        }
    }

    // Play-store lookup of the published version: GET /store/version?id=<package>, plain text.
    private void storeVersion(Call call) throws IOException {
        if ("com.daltalin".equals(call.query("id")))
            call.sendText(200, publishedVersion);
        else
            call.sendText(404, "");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        new WebApiServer(port).start();
        System.out.println("Web API replacement listening on http://127.0.0.1:" + port);
    }
}
