/*
 * Collects phone-book entries as name and number pairs, first from the device contacts provider
 * and then from the SIM contacts table, into one list. Each number has spaces and dashes removed
 * and is kept only if isChinaPhoneLegal accepts it, so empty numbers and those in other formats
 * are dropped. A contact with several numbers yields one bean per number. A number stored on both
 * the device and the SIM appears twice, since nothing removes duplicates.
 */
package com.seldetix.xgtools.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * @des 获取电话本
 */
public class PhoneContacts {
    private final static String[] PHONES_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID};

    /**
     * These indexes must follow the column order of PHONES_PROJECTION; reordering one without the
     * other reads the wrong column.
     */
    private final static int PHONES_DISPLAY_NAME_INDEX = 0;
    private final static int PHONES_NUMBER_INDEX = 1;
    private final static int PHONES_PHOTO_ID_INDEX = 2;
    private final static int PHONES_CONTACT_ID_INDEX = 3;

    public static class PhoneBean implements Serializable {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    public static ArrayList<PhoneBean> getPhoneContacts(Context context) {
        // Returns null only when the provider query gives no cursor; otherwise it returns the
        // list, which may be empty.
        ArrayList<PhoneBean> mContactsList = new ArrayList<PhoneBean>();
        ContentResolver resolver = context.getContentResolver();

        // 获取手机联系人
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION,
                null, null, null);

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                PhoneBean contact = new PhoneBean();
                // 得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                //当手机号码为空的或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber))
                    continue;
                // "138 1234-5678" becomes "13812345678", which then passes the check.
                phoneNumber = phoneNumber.replace(" ", "").replace("-", "");

                // 去除无法识别的电话号码
                String jsonStringPhone = phoneNumber;
                if (!isChinaPhoneLegal(jsonStringPhone)) {
                    continue;
                }

                contact.setPhone(phoneNumber);
                // 得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                contact.setName(contactName);

                //得到联系人ID
                Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);

                //得到联系人头像ID
                Long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);
                mContactsList.add(contact);
            }

            // The device cursor is closed before the SIM query starts.
            phoneCursor.close();
            //取得sim卡上的联系人
            getSIMContacts(mContactsList, context, PHONES_PROJECTION);
            return mContactsList;
        }
        return null;
    }

    //得到手机SIM卡联系人人信息
    private static ArrayList<PhoneBean> getSIMContacts(ArrayList<PhoneBean> mContactsList, Context context, String[] phonesProjection) {
        // Adds matching SIM entries to the given list and returns that same list. Any exception is
        // logged, and entries added before it remain. The same projection is reused, so the SIM
        // table is read with the phone column names.
        Cursor phoneCursor;
        try {
            Uri uri = Uri.parse("content://icc/adn");
            phoneCursor = context.getContentResolver().query(uri, phonesProjection, null, null, null);

            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    PhoneBean contact = new PhoneBean();
                    //得到手机号码
                    String phoneNumber = phoneCursor.getString(PhoneContacts.PHONES_NUMBER_INDEX);
                    //当手机号码为空的或者为空字段 跳过当前循环
                    if (TextUtils.isEmpty(phoneNumber))
                        continue;
                    phoneNumber = phoneNumber.replace(" ", "").replace("-", "");
                    // 去除无法识别的电话号码
                    String jsonStringPhone = phoneNumber;
                    if (!isChinaPhoneLegal(jsonStringPhone)) {
                        continue;
                    }
                    contact.setPhone(phoneNumber);
                    //得到联系人名称
                    String contactName = phoneCursor.getString(PhoneContacts.PHONES_DISPLAY_NAME_INDEX);
                    contact.setName(contactName);
                    mContactsList.add(contact);
                }
                phoneCursor.close();
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return mContactsList;
    }


    public static boolean isChinaPhoneLegal(String number) throws PatternSyntaxException {
        // Accepts exactly 11 characters: a prefix of 13 plus a digit, 15 plus any character other
        // than 4, 18 plus a digit, 170 to 178, or 147, then eight digits. A number with a country
        // code, such as "+8613812345678", fails.
        String regExp = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(number);
        return m.matches();
    }
}
