/*
 * Decodes a template string to bytes. When the string is the path of an existing file, the file is
 * read, and the stream is closed even if reading fails; any other string is decoded as Base64.
 */
package com.sysabex.codec;

import android.util.Base64;

import com.sysabex.IdentySdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Turns the template strings of the enroll/verify-with-templates calls into bytes: a string that
 * names an existing file is read from it, any other string is Base64 text.
 */
public class TemplateCodec {
    public static byte[] decode(String value) throws IOException {
        File file = new File(value);
        if (file.isFile()) {
            FileInputStream in = new FileInputStream(file);
            try {
                return IdentySdk.getBytesFromInputStream(in);
            } finally {
                in.close();
            }
        }
        // Android's Base64.decode throws IllegalArgumentException on malformed text.
        return Base64.decode(value, Base64.DEFAULT);
    }
}
