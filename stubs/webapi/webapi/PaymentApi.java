/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the e-file service fee of a return. A plain product and price table (packages, text and
 * fax alert add-ons, promo codes), each return's cart with its amount due, saved cards, the
 * receipt and payment history of paid returns, and a stand-in for the card payment processor,
 * which always answers unpaid: it charges nothing and never marks a return paid (only test code
 * sets TaxReturn.paid).
 *
 * Bonus points: each paid return earns its user POINTS_PER_PAID_RETURN points. A point takes one
 * cent off the service fee; points are redeemed in steps of POINTS_STEP on the unpaid cart of a
 * package that takes discounts, up to the amount due. A user's balance is what the paid returns
 * earned less the points on the user's carts, so points that a cart drops come back.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PaymentApi {
    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** One package of the price table. */
    static final class Sku {
        final int id;
        final int productId;
        final String description;
        final BigDecimal price;
        /** Once paid, covers every return of the business (or, with allBusinesses, of the user) for
         *  this many tax years (see covered); 0 for a package of one return. */
        final int taxYears;
        final boolean allBusinesses;
        final boolean sms;
        final boolean fax;
        final boolean discount;

        Sku(int id, int productId, String description, String price, int taxYears, boolean allBusinesses,
            boolean sms, boolean fax, boolean discount) {
            this.id = id;
            this.productId = productId;
            this.description = description;
            this.price = new BigDecimal(price);
            this.taxYears = taxYears;
            this.allBusinesses = allBusinesses;
            this.sms = sms;
            this.fax = fax;
            this.discount = discount;
        }
    }

    /** The single-return package of a Form 2290; its price depends on the vehicle count. */
    static final int PER_RETURN = 35;
    static final BigDecimal ONE_VEHICLE = new BigDecimal("14.90");
    static final BigDecimal UP_TO_24_VEHICLES = new BigDecimal("34.90");
    static final BigDecimal FROM_25_VEHICLES = new BigDecimal("59.90");
    static final BigDecimal SMS_PRICE = new BigDecimal("4.50");
    static final BigDecimal FAX_PRICE = new BigDecimal("5.50");

    /** Product 5 (Form 2290) offers 35-39, product 6 (amendment, VIN correction) 41-43. */
    static final List<Sku> SKUS = List.of(
            new Sku(PER_RETURN, 5, "Pay for this return", "14.90", 0, false, true, true, true),
            new Sku(36, 5, "Unlimited returns for this business - 1 tax year", "79.90", 1, false, true, false, true),
            new Sku(37, 5, "Unlimited returns for this business - 2 tax years", "139.90", 2, false, true, false, true),
            new Sku(38, 5, "Unlimited returns for all your businesses - 1 tax year", "149.90", 1, true, true, false, true),
            new Sku(39, 5, "Unlimited returns for all your businesses - 2 tax years", "269.90", 2, true, true, false, true),
            new Sku(41, 6, "Single Truck Owner", "9.90", 0, false, true, false, false),
            new Sku(42, 6, "Multiple Vehicle Amendment return", "19.90", 0, false, true, false, false),
            new Sku(43, 6, "Form 2290 Amendment Pricing", "9.90", 0, false, true, false, false));

    /** Promo codes and the amount each takes off the service fee. */
    static final Map<String, BigDecimal> DISCOUNTS = Map.of(
            "WELCOME5", new BigDecimal("5.00"),
            "FLEET10", new BigDecimal("10.00"));

    static final int POINTS_PER_PAID_RETURN = 500;
    static final int POINTS_STEP = 100;
    static final BigDecimal POINT_VALUE = new BigDecimal("0.01");

    static final String DECLINED = "Payment declined by the card processor: the card was not charged and the return is still unpaid.";

    private final Store store;

    PaymentApi(Store store) {
        this.store = store;
    }

    // GET /api/GETPRICELIST?id=<returnId>&param=<userId> (token): the packages offered for the
    // return (PriceList objects); id=0 gives the general price list of every package and add-on.
    void priceList(Call call) throws IOException {
        call.user();
        JsonArray list = new JsonArray();
        if (call.queryNumber("id") == 0) {
            list.add(priceItem(PER_RETURN, "Form 2290 - 1 vehicle", ONE_VEHICLE));
            list.add(priceItem(PER_RETURN, "Form 2290 - 2 to 24 vehicles", UP_TO_24_VEHICLES));
            list.add(priceItem(PER_RETURN, "Form 2290 - 25 or more vehicles", FROM_25_VEHICLES));
            for (Sku sku : SKUS)
                if (sku.id != PER_RETURN)
                    list.add(priceItem(sku.id, sku.description, sku.price));
            list.add(priceItem(0, "Text alert (SMS)", SMS_PRICE));
            list.add(priceItem(0, "Fax alert", FAX_PRICE));
            call.ok(list);
            return;
        }
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        for (Sku sku : SKUS)
            if (sku.productId == taxReturn.productId)
                list.add(priceItem(sku.id, sku.description, price(sku, taxReturn)));
        call.ok(list);
    }

    // GET /api/GETVEHICLECOUNT?id=<returnId> (token).
    void vehicleCount(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("vehicleCount", vehicleCount(taxReturn));
        call.ok(json);
    }

    // GET /api/GETSHOPPINGCARTDETAILS?id=<returnId>&param=<userId> (token): the cart with its amounts.
    void cartDetail(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        Cart cart = taxReturn.cart;
        Sku sku = offered(taxReturn, cart.skuId);
        JsonObject json = Call.success();
        json.addProperty("returnId", taxReturn.returnId);
        json.addProperty("sku", cart.skuId);
        json.addProperty("skuId", cart.skuId);
        json.addProperty("skuDescription", sku == null ? "" : sku.description);
        json.addProperty("skuPrice", skuPrice(taxReturn));
        json.addProperty("smsPrice", smsPrice(taxReturn));
        json.addProperty("faxPrice", faxPrice(taxReturn));
        json.addProperty("isSMSAlertEnabled", cart.smsAlert);
        json.addProperty("isFaxEnabled", cart.faxAlert);
        json.addProperty("discountCode", cart.discountCode);
        json.addProperty("discountAmount", discount(taxReturn));
        json.addProperty("total", total(taxReturn));
        json.addProperty("paidAmount", paidAmount(taxReturn));
        json.addProperty("orderAmount", 0);
        json.addProperty("amount", total(taxReturn) - paidAmount(taxReturn));
        json.addProperty("isPartner", false);
        json.addProperty("partnerId", 0);
        call.ok(json);
    }

    // GET /api/GETCELLNO?id=<returnId> (token): the text-alert number saved in the cart (null for none).
    void cellNo(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        call.ok(number(taxReturn.cart.smsAlert, taxReturn.cart.cellphoneNo));
    }

    // GET /api/GETFAXNO?id=<returnId> (token): the fax-alert number saved in the cart (null for none).
    void faxNo(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        call.ok(number(taxReturn.cart.faxAlert, taxReturn.cart.faxNo));
    }

    // GET /api/GETPAYMENTSTATUS?id=<returnId> (token): whether the return's service fee is paid,
    // by the return itself or by a package that covers it.
    void paymentStatus(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("returnPayment", taxReturn.paid || covered(store, taxReturn));
        call.ok(json);
    }

    // GET /api/GETSINGLERETURN?id=<returnId> (token): whether the return was paid with a package of its own.
    void singleReturnPaid(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        Sku sku = offered(taxReturn, taxReturn.cart.skuId);
        JsonObject json = Call.success();
        json.addProperty("singleReturnPaid", taxReturn.paid && sku != null && sku.taxYears == 0);
        call.ok(json);
    }

    // GET /api/GETENABLESMS?id=<returnId>&param=<skuId>&param2=<userId> (token).
    void enableSms(Call call) throws IOException {
        Sku sku = skuOfReturn(call, "id", "param");
        if (sku == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("enableSMSView", sku.sms);
        call.ok(json);
    }

    // GET /api/GETENABLEFAX?id=<returnId>&param=<skuId>&param2=<userId> (token).
    void enableFax(Call call) throws IOException {
        Sku sku = skuOfReturn(call, "id", "param");
        if (sku == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("enableFaxView", sku.fax);
        call.ok(json);
    }

    // GET /api/GETSMSPRICE?id=<skuId>&param=<returnId>&param2=<userId>&param3=5 (token): the add-on price, 0 if not offered.
    void smsPriceOf(Call call) throws IOException {
        Sku sku = skuOfReturn(call, "param", "id");
        if (sku == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("smsPrice", sku.sms ? SMS_PRICE.doubleValue() : 0);
        call.ok(json);
    }

    // GET /api/GETFAXPRICE?id=<skuId>&param=<returnId> (token): the add-on price, 0 if not offered.
    void faxPriceOf(Call call) throws IOException {
        Sku sku = skuOfReturn(call, "param", "id");
        if (sku == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("faxPrice", sku.fax ? FAX_PRICE.doubleValue() : 0);
        call.ok(json);
    }

    // GET /api/GETRETURNSEASONALPAYMENTSUCESS?id=<returnId>&param=<userId>&param2=5 (token): whether
    // an unlimited package paid with another return covers this one.
    void seasonalPaid(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("returnSeasonalPaymentSuccess", covered(store, taxReturn));
        call.ok(json);
    }

    // Whether an unlimited package that another return paid covers this one: a package for the
    // return's business (or for all the user's businesses) covers the paying return's tax year and,
    // for 2 tax years, the next one too. A covered return is charged nothing and is not itself paid.
    static boolean covered(Store store, TaxReturn taxReturn) {
        int userId = store.findBusiness(taxReturn.businessInfoId).userId;
        for (TaxReturn other : store.returnsOfUser(userId)) {
            Sku sku = offered(other, other.cart.skuId);
            if (other != taxReturn && other.paid && sku != null && sku.taxYears > 0
                    && (sku.allBusinesses || other.businessInfoId == taxReturn.businessInfoId)
                    && taxReturn.taxYear >= other.taxYear && taxReturn.taxYear < other.taxYear + sku.taxYears)
                return true;
        }
        return false;
    }

    // GET /api/GETSHOPPINGCART?id=<returnId>&param=<userId> (token): the amount due.
    void cartAmount(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        json.addProperty("shoppingCartAmount", total(taxReturn) - paidAmount(taxReturn));
        call.ok(json);
    }

    // POST /api/CREATESKUINFO (token): {ReturnId, ProductOptionDataUI {SkuId}, SMSAlertDataUI
    // {IsCellphoneNospecified, CellphoneNo}, FaxDataUI {IsFaxNospecified, FaxNo}}: the chosen package
    // and alerts into the cart; an alert the package doesn't offer is left out. A paid return keeps
    // the package it was paid with, and a covered one needs none.
    void saveSku(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.number("ReturnId"));
        if (taxReturn == null)
            return;
        if (taxReturn.paid || covered(store, taxReturn)) {
            call.ok(Call.success());
            return;
        }
        String skuId = text(part(call, "ProductOptionDataUI"), "SkuId");
        Sku sku = skuId == null || skuId.isEmpty() ? null : offered(taxReturn, Integer.parseInt(skuId));
        if (sku == null) {
            call.fail("Choose a package.");
            return;
        }
        JsonObject sms = part(call, "SMSAlertDataUI");
        JsonObject fax = part(call, "FaxDataUI");
        boolean smsAlert = sku.sms && "true".equals(text(sms, "IsCellphoneNospecified"));
        boolean faxAlert = sku.fax && "true".equals(text(fax, "IsFaxNospecified"));
        List<String> errors = new ArrayList<>();
        if (smsAlert && !validNumber(text(sms, "CellphoneNo")))
            errors.add("Enter a valid mobile number for text alerts.");
        if (faxAlert && !validNumber(text(fax, "FaxNo")))
            errors.add("Enter a valid fax number for fax alerts.");
        if (!errors.isEmpty()) {
            call.fail(errors.toArray(new String[0]));
            return;
        }
        Cart cart = taxReturn.cart;
        cart.skuId = sku.id;
        cart.smsAlert = smsAlert;
        cart.cellphoneNo = smsAlert ? text(sms, "CellphoneNo") : null;
        cart.faxAlert = faxAlert;
        cart.faxNo = faxAlert ? text(fax, "FaxNo") : null;
        if (!sku.discount) {
            cart.discountCode = "";
            cart.discountAmount = 0;
            cart.bonusPoints = 0;
        }
        call.ok(Call.success());
    }

    // GET /api/GETCREDITCARDTYPE (token): the card types taken, as [{messageId, messageDescription}].
    void cardTypes(Call call) throws IOException {
        call.user();
        call.ok(Call.items("Visa", "Master Card", "American Express", "Discover"));
    }

    // GET /api/GETENABLEDISCOUNTVIEW?id=<returnId>&param=<skuId>&param2=<userId> (token): whether a
    // promo code can still be applied to the cart.
    void enableDiscount(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        Sku sku = offered(taxReturn, taxReturn.cart.skuId);
        JsonObject json = Call.success();
        json.addProperty("enableDiscountView", sku != null && sku.discount && !taxReturn.paid && taxReturn.cart.discountCode.isEmpty());
        call.ok(json);
    }

    // GET /api/GETSAVEDCARDINFO?id=<userId> (token): the user's saved cards (SavedCardList objects).
    void savedCards(Call call) throws IOException {
        User user = call.user();
        JsonArray list = new JsonArray();
        if (call.queryNumber("id") == user.userId)
            for (SavedCard card : store.savedCardsOf(user.userId)) {
                JsonObject json = Call.success();
                json.addProperty("userId", card.userId);
                json.addProperty("creditCardNo", card.creditCardNo);
                json.addProperty("creditCardHolderName", card.creditCardHolderName);
                json.addProperty("month", card.month);
                json.addProperty("year", card.year);
                json.addProperty("creditCardType", card.creditCardType);
                list.add(json);
            }
        call.ok(list);
    }

    // DELETE /api/DELETESAVEDCREDITCARD?id=<userId>&param=<masked card number> (token).
    void deleteCard(Call call) throws IOException {
        User user = call.user();
        SavedCard card = call.queryNumber("id") == user.userId ? savedCard(user, call.query("param")) : null;
        if (card == null) {
            call.fail("Unknown card.");
            return;
        }
        store.deleteSavedCard(card);
        call.ok(Call.success());
    }

    // GET /api/GETBONUSPOINTS?id=<userId> (token): the user's balance and the amounts that can be redeemed.
    void bonusPoints(Call call) throws IOException {
        User user = call.user();
        int balance = call.queryNumber("id") == user.userId ? bonusBalance(user) : 0;
        JsonArray amounts = new JsonArray();
        for (int points = POINTS_STEP; points <= balance; points += POINTS_STEP)
            amounts.add(points);
        JsonObject json = Call.success();
        json.addProperty("availablePoints", balance);
        json.add("redeemablePoints", amounts);
        call.ok(json);
    }

    // POST /api/APPLYDISCOUNT (token): {ReturnId, Discountcode, RedeemedBonusPoints, UserId}: a promo
    // code or, without one, bonus points off the cart.
    void applyDiscount(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.number("ReturnId"));
        if (taxReturn == null)
            return;
        String code = call.text("Discountcode") == null ? "" : call.text("Discountcode").trim().toUpperCase();
        String points = call.text("RedeemedBonusPoints");
        Sku sku = offered(taxReturn, taxReturn.cart.skuId);
        boolean redeeming = code.isEmpty() && points != null && !points.equals("0");
        if (code.isEmpty() && !redeeming)
            call.fail("Enter the Promo Code");
        else if (taxReturn.paid)
            call.fail("The service fee of this return is already paid.");
        else if (sku == null)
            call.fail("Choose a package first.");
        else if (redeeming)
            redeem(call, taxReturn, sku, points.matches("[0-9]{1,6}") ? Integer.parseInt(points) : 0);
        else if (!DISCOUNTS.containsKey(code))
            call.fail("Invalid promo code");
        else if (!sku.discount)
            call.fail("This promo code does not apply to the chosen package.");
        else if (!taxReturn.cart.discountCode.isEmpty())
            call.fail("A promo code is already applied.");
        else {
            BigDecimal gross = BigDecimal.valueOf(skuPrice(taxReturn) + smsPrice(taxReturn) + faxPrice(taxReturn));
            taxReturn.cart.discountCode = code;
            taxReturn.cart.discountAmount = DISCOUNTS.get(code).min(gross).doubleValue();
            call.ok(Call.success());
        }
    }

    // Bonus points off the unpaid cart of a chosen package.
    private void redeem(Call call, TaxReturn taxReturn, Sku sku, int points) throws IOException {
        if (points % POINTS_STEP != 0 || points == 0)
            call.fail("Choose the bonus points to redeem.");
        else if (!sku.discount)
            call.fail("Bonus points do not apply to the chosen package.");
        else if (points > bonusBalance(call.user()))
            call.fail("Not enough bonus points are available.");
        else if (POINT_VALUE.multiply(BigDecimal.valueOf(points)).doubleValue() > total(taxReturn))
            call.fail("The points are worth more than the amount due.");
        else {
            taxReturn.cart.bonusPoints += points;
            call.ok(Call.success());
        }
    }

    // The points the user's paid returns earned less those on the user's carts.
    private int bonusBalance(User user) {
        int balance = 0;
        for (TaxReturn taxReturn : store.returnsOfUser(user.userId))
            balance += (taxReturn.paid ? POINTS_PER_PAID_RETURN : 0) - taxReturn.cart.bonusPoints;
        return balance;
    }

    // POST /api/CREATEORDER (token): {ReturnId, ..., CreditCardDataUI {CreditCardHolderName,
    // CreditCardNo, CreditCardType, Month, Year, SecurityCodeNo, IsSaveCard}}: checks the order and
    // the card, then hands it to the card processor's stand-in, which declines every charge. Nothing
    // is charged, saved or marked paid.
    void createOrder(Call call) throws IOException {
        User user = call.user();
        TaxReturn taxReturn = call.ownReturn(call.number("ReturnId"));
        if (taxReturn == null)
            return;
        if (taxReturn.paid) {
            call.fail("The service fee of this return is already paid.");
            return;
        }
        if (offered(taxReturn, taxReturn.cart.skuId) == null) {
            call.fail("Choose a package first.");
            return;
        }
        JsonObject card = part(call, "CreditCardDataUI");
        String holder = text(card, "CreditCardHolderName");
        String number = text(card, "CreditCardNo") == null ? "" : text(card, "CreditCardNo");
        int type = whole(card, "CreditCardType");
        int month = whole(card, "Month");
        int year = whole(card, "Year");
        LocalDate today = LocalDate.now();
        List<String> errors = new ArrayList<>();
        if (holder == null || holder.trim().isEmpty())
            errors.add("Enter the card holder's name.");
        if (number.startsWith("X") ? savedCard(user, number) == null : !number.matches("[0-9]{15,16}"))
            errors.add("Enter a valid card number.");
        if (type < 1 || type > 4)
            errors.add("Select the card type.");
        if (month < 1 || month > 12)
            errors.add("Enter a valid expiry month.");
        else if (year < today.getYear() || year == today.getYear() && month < today.getMonthValue())
            errors.add("The card has expired.");
        if (whole(card, "SecurityCodeNo") <= 0)
            errors.add("Enter the card's security code.");
        if (!errors.isEmpty()) {
            call.fail(errors.toArray(new String[0]));
            return;
        }
        call.fail(DECLINED);
    }

    // GET /api/GETORDERBILLINGINFO?id=<returnId>&param=<userId> (token): the receipt of a paid return.
    void billingInfo(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        if (!taxReturn.paid) {
            call.fail("The service fee of this return is not paid.");
            return;
        }
        Business business = store.findBusiness(taxReturn.businessInfoId);
        Sku sku = offered(taxReturn, taxReturn.cart.skuId);
        JsonObject json = Call.success();
        json.addProperty("returnId", taxReturn.returnId);
        json.addProperty("businessName", business.businessName);
        json.addProperty("address", business.addressLine1 + ", " + business.city + ", " + business.state + " " + business.zip);
        json.addProperty("phoneNo", business.phone[0]);
        json.addProperty("email", business.email[0]);
        json.addProperty("transactionDate", taxReturn.updated.format(TIMESTAMP));
        json.addProperty("authorization", "");
        json.addProperty("creditCardNo", "");
        json.addProperty("creditCardType", "");
        json.addProperty("productDescription", sku == null ? "" : sku.description);
        json.addProperty("skuPrice", skuPrice(taxReturn));
        json.addProperty("smsPrice", smsPrice(taxReturn));
        json.addProperty("faxPrice", faxPrice(taxReturn));
        json.addProperty("discountAmount", discount(taxReturn));
        json.addProperty("paidAmount", paidAmount(taxReturn));
        json.addProperty("total", total(taxReturn));
        call.ok(json);
    }

    // GET /api/PAYMENTLIST?id=<userId> (token): the user's paid returns (PaymentList objects), the
    // most recently updated first; [] when there are none.
    void paymentList(Call call) throws IOException {
        User user = call.user();
        JsonArray list = new JsonArray();
        if (call.queryNumber("id") == user.userId)
            for (TaxReturn taxReturn : store.returnsOfUser(user.userId))
                if (taxReturn.paid) {
                    JsonObject json = new JsonObject();
                    json.addProperty("returnId", "" + taxReturn.returnId);
                    json.addProperty("businessInfoId", "" + taxReturn.businessInfoId);
                    json.addProperty("bussinessName", store.findBusiness(taxReturn.businessInfoId).businessName);
                    json.addProperty("amount", String.format("%.2f", paidAmount(taxReturn)));
                    json.addProperty("date", taxReturn.updated.format(TIMESTAMP));
                    json.addProperty("returnMonth", taxReturn.firstUsedMonth == 0 ? "" : TaxPeriods.text(taxReturn.taxYear, taxReturn.firstUsedMonth));
                    json.addProperty("authCode", "");
                    json.addProperty("productId", "" + taxReturn.productId);
                    list.add(json);
                }
        call.ok(list);
    }

    // GET /api/FILINGTYPE?id=<returnId> (token): the filing type and the IRS payment method saved
    // for the return by Create_Tax_Filing (FilingApi), each null when none is chosen yet.
    void filingType(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        JsonObject json = Call.success();
        if (taxReturn.filingType == 0)
            json.add("filingOptionDataUI", null);
        else {
            JsonObject option = new JsonObject();
            option.addProperty("returnId", taxReturn.returnId);
            option.addProperty("productId", taxReturn.productId);
            option.addProperty("filingType", taxReturn.filingType);
            json.add("filingOptionDataUI", option);
        }
        if (taxReturn.irsPayOptionId == 0)
            json.add("taxPayOptionDataUI", null);
        else {
            JsonObject option = new JsonObject();
            option.addProperty("returnId", taxReturn.returnId);
            option.addProperty("irsPayOptionId", taxReturn.irsPayOptionId);
            option.addProperty("accountTypeId", taxReturn.accountTypeId);
            option.addProperty("accountNumber", taxReturn.accountNumber);
            option.addProperty("bankName", taxReturn.bankName);
            option.addProperty("rtn", taxReturn.rtn);
            json.add("taxPayOptionDataUI", option);
        }
        json.addProperty("showCardOption", true);
        call.ok(json);
    }


    // The package named by one query parameter for the return named by another (400 and null for
    // another's return). The app sends 35 (or 0) before a package is chosen; for a return whose
    // product does not offer the package named, its product's first package stands in.
    private Sku skuOfReturn(Call call, String returnParam, String skuParam) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber(returnParam));
        if (taxReturn == null)
            return null;
        int skuId = call.queryNumber(skuParam);
        Sku sku = offered(taxReturn, skuId == 0 ? PER_RETURN : skuId);
        if (sku == null)
            sku = offered(taxReturn, firstSku(taxReturn));
        return sku;
    }

    // The first package offered for the return's product.
    private static int firstSku(TaxReturn taxReturn) {
        for (Sku sku : SKUS)
            if (sku.productId == taxReturn.productId)
                return sku.id;
        return 0;
    }

    // The package with that id if it is offered for the return's product, else null.
    static Sku offered(TaxReturn taxReturn, int skuId) {
        for (Sku sku : SKUS)
            if (sku.id == skuId && sku.productId == taxReturn.productId)
                return sku;
        return null;
    }

    // The vehicles the return reports, of every kind.
    private int vehicleCount(TaxReturn taxReturn) {
        int count = 0;
        for (Vehicle.Kind kind : Vehicle.Kind.values())
            count += store.vehiclesOf(taxReturn.returnId, kind).size();
        return count;
    }

    // The price of a package for the return: the single-return package by its vehicle count.
    BigDecimal price(Sku sku, TaxReturn taxReturn) {
        if (sku.id != PER_RETURN)
            return sku.price;
        int count = vehicleCount(taxReturn);
        if (count <= 1)
            return ONE_VEHICLE;
        return count <= 24 ? UP_TO_24_VEHICLES : FROM_25_VEHICLES;
    }

    double skuPrice(TaxReturn taxReturn) {
        Sku sku = offered(taxReturn, taxReturn.cart.skuId);
        return sku == null ? 0 : price(sku, taxReturn).doubleValue();
    }

    static double smsPrice(TaxReturn taxReturn) {
        return taxReturn.cart.smsAlert ? SMS_PRICE.doubleValue() : 0;
    }

    static double faxPrice(TaxReturn taxReturn) {
        return taxReturn.cart.faxAlert ? FAX_PRICE.doubleValue() : 0;
    }

    // Package and alerts less the discount, to the cent.
    double total(TaxReturn taxReturn) {
        return BigDecimal.valueOf(skuPrice(taxReturn)).add(BigDecimal.valueOf(smsPrice(taxReturn)))
                .add(BigDecimal.valueOf(faxPrice(taxReturn))).subtract(BigDecimal.valueOf(discount(taxReturn)))
                .max(BigDecimal.ZERO).doubleValue();
    }

    // The promo discount and the value of the redeemed bonus points.
    static double discount(TaxReturn taxReturn) {
        return BigDecimal.valueOf(taxReturn.cart.discountAmount)
                .add(POINT_VALUE.multiply(BigDecimal.valueOf(taxReturn.cart.bonusPoints))).doubleValue();
    }

    // What has been paid: all of it for a paid return, nothing otherwise.
    double paidAmount(TaxReturn taxReturn) {
        return taxReturn.paid ? total(taxReturn) : 0;
    }

    private SavedCard savedCard(User user, String creditCardNo) {
        for (SavedCard card : store.savedCardsOf(user.userId))
            if (card.creditCardNo.equals(creditCardNo))
                return card;
        return null;
    }

    // 10 digits once the mask's brackets, dashes and spaces are gone, not all zeros.
    private static boolean validNumber(String number) {
        String digits = number == null ? "" : number.replaceAll("[()\\- ]", "");
        return digits.matches("[0-9]{10}") && !digits.equals("0000000000");
    }

    private static JsonObject priceItem(int id, String description, BigDecimal amount) {
        JsonObject json = new JsonObject();
        json.addProperty("messageId", id);
        json.addProperty("messageDescription", description);
        json.addProperty("amount", amount.toPlainString());
        return json;
    }

    private static JsonObject number(boolean given, String number) {
        JsonObject json = Call.success();
        json.addProperty("cellphoneNo", given ? number : null);
        json.addProperty("isCellphoneNospecified", given);
        return json;
    }

    // A nested object of the body, its keys matched whatever their case (an empty one if missing).
    static JsonObject part(Call call, String key) {
        JsonObject found = new JsonObject();
        for (Map.Entry<String, JsonElement> member : call.json().getAsJsonObject().entrySet())
            if (member.getKey().equalsIgnoreCase(key) && member.getValue().isJsonObject())
                for (Map.Entry<String, JsonElement> inner : member.getValue().getAsJsonObject().entrySet())
                    found.add(inner.getKey().toLowerCase(), inner.getValue());
        return found;
    }

    static String text(JsonObject part, String key) {
        JsonElement value = part.get(key.toLowerCase());
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static int whole(JsonObject part, String key) {
        String value = text(part, key);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
