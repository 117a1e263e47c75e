/*
 * Turns a Serializable object graph into a one-line Base64 string and back with Java
 * serialization, so objects can be stored as text.
 */
package com.brivavio.www.vmtsapp.VetDrug.common;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象与 Base64 字符串互转（Java 序列化）
 */
public class SerializableUtil {

    public static String objToStr(Object obj) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(obj);
        oos.close();
        // NO_WRAP keeps the result free of line breaks.
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static Object strToObj(String str) throws IOException {
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
        try {
            return ois.readObject();
        } catch (ClassNotFoundException e) {
            // A stored class that no longer exists is reported as an IOException, so callers
            // handle a single exception type.
            throw new IOException(e);
        } finally {
            ois.close();
        }
    }
}
