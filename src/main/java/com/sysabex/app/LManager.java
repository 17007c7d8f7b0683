/*
 * Checks a licence, keeps transaction strings until they are sent, and writes template bytes to a
 * file path. The licence answer arrives through LicenseCallback: onSuccess gets this manager,
 * onFailure gets false. Both add methods append to one list, so repeated strings are kept.
 * sendTransaction empties the list only when LicenseServer.sendTransactions returns true.
 */
package com.sysabex.app;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.sysabex.IdentySdk;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Licence and transaction manager of the SDK. The licence goes to the licence server, which alone
 * decides; its answer comes to the callback on the main thread. Transactions are kept until
 * sendTransaction hands them to the same server. Enrollment templates are written to their file.
 */
public class LManager {
    private final Activity activity;
    private final List<String> transactions = new ArrayList<>();

    public LManager(Activity activity, byte[] licence, LicenseCallback callback, String product, String version, boolean debug) {
        this.activity = activity;
        // The check is posted to the main looper instead of run at once. The callback therefore
        // runs after the constructor returns and receives a fully built manager.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LicenseServer.validate(licence, product, version)) {
                callback.onSuccess(this);
            } else {
                callback.onFailure(false);
            }
        });
    }

    /** The licence file bundled in the host app's assets. */
    public static byte[] getFileDataFromFile(AssetManager assets, String name) throws IOException {
        InputStream in = assets.open(name);
        try {
            return IdentySdk.getBytesFromInputStream(in);
        } finally {
            in.close();
        }
    }

    public void addTransactionv2(String transaction) {
        transactions.add(transaction);
    }

    public void updateTransaction(String transaction) {
        transactions.add(transaction);
    }

    /** Sends the kept transactions; they stay kept while the server does not take them. */
    public void sendTransaction() {
        // On false nothing is removed, so the next call sends these entries again along with any
        // added since.
        if (LicenseServer.sendTransactions(transactions)) {
            transactions.clear();
        }
    }

    public void encryptTemplatev2(byte[] template, String path) throws IOException {
        // FileOutputStream replaces any existing file at path, and the finally block closes it
        // even when write throws.
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(template);
        } finally {
            out.close();
        }
    }
}
