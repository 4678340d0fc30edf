/*
 * Gets a deep copy of the farmer through a JSON round trip, encrypts the sensitive fields of that
 * copy on a shared single-thread executor, and posts either the copy or the error back to the main
 * thread. The listener must be set before start, because start calls it at once.
 */
package in.sysalor.app.krishakbondhu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import in.sysalor.app.krishakbondhu.interfaces.CryptographyListener;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.FarmerBank;
import in.sysalor.app.krishakbondhu.models.IDCard;

/**
 * Encrypts a copy of a farmer for the server, off the main thread: the bank account holder,
 * account number and the number of each ID card go through RSAwithBase64 with the server's public
 * key (sp_public_key). The farmer handed in stays as it was.
 */
public class CryptographyManager {
    /**
     * Static with one thread, so encryptions from every instance run one at a time, in the order
     * they were started.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private CryptographyListener listener;

    public CryptographyManager(Context context) {
        this.context = context;
    }

    public void setCryptographyListener(CryptographyListener listener) {
        this.listener = listener;
    }

    public void start(Farmer farmer) {
        listener.onEncryptionStart();
        // The key is read on the calling thread before the job is queued.
        String key = PreferenceHelper.retrieveString(context, "sp_public_key");
        Gson gson = new Gson();
        // Serializing before the hand-off freezes the farmer as it is at the call; later edits to
        // it don't reach the encrypted copy.
        String json = gson.toJson(farmer);
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                // Parsing the JSON back builds a separate object graph, which is what leaves the
                // caller's farmer unchanged.
                Farmer copy = gson.fromJson(json, Farmer.class);
                RSAwithBase64 rsa = RSAwithBase64.getInstance();
                // A null bank or null card list throws here, and the exception goes to onErrors
                // like any encryption failure.
                FarmerBank bank = copy.getFarmerBank();
                bank.setAccount_holder_name(encrypt(rsa, bank.getAccount_holder_name(), key));
                bank.setAccount_number(encrypt(rsa, bank.getAccount_number(), key));
                for (IDCard card : copy.getIdCards()) {
                    card.setId_card_no(encrypt(rsa, card.getId_card_no(), key));
                }
                main.post(() -> listener.onEncryptionDone(copy));
            } catch (Exception e) {
                main.post(() -> listener.onErrors(e));
            }
        });
    }

    private static String encrypt(RSAwithBase64 rsa, String text, String key) throws Exception {
        // Null or empty values pass through unencrypted. An empty cipher aborts the whole farmer,
        // so a partly encrypted copy is never delivered.
        if (text == null || text.isEmpty()) return text;
        String cipher = rsa.encryptForServer(text, key);
        if (cipher.isEmpty()) throw new Exception("Encryption failed");
        return cipher;
    }
}
