/*
 * Shares one VinCorrectionExist list program-wide; the setter keeps the caller's own list
 * reference, so later edits show through the getter, which returns null before any set.
 */
package IxreTo;

import com.daltalin.GSONDatas.VinCorrectionExist;

import java.util.List;

public class VinAmendPaidListSerBean {

    public static List<VinCorrectionExist> vinCorrectionExists;

    public static List<VinCorrectionExist> getVinCorrectionExists() {
        return vinCorrectionExists;
    }

    public static void setVinCorrectionExists(List<VinCorrectionExist> vinCorrectionExists) {
        VinAmendPaidListSerBean.vinCorrectionExists = vinCorrectionExists;
    }
}
