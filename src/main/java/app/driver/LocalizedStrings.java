/*
 * Supplies the driver app's interface text in three languages. A fixed table maps each string key
 * to an English, Arabic and Kurdish variant, and lookup picks one variant using the device's
 * default language. currentLanguage reduces that language to "en", "ar" or "ku". lookup asks for
 * it on every call, so nothing is cached and a locale change takes effect on the next lookup.
 * format passes the chosen text through String.format to fill placeholders such as %s and %d. The
 * table is built when the class initialises and is only read after that, so callers need no setup
 * step.
 */
package app.driver;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.Triple;

/**
 * Holds only static members and is declared abstract, so the shown code never creates an instance
 * of it.
 */
public abstract class LocalizedStrings {
   // key -> (English, Arabic, Kurdish)
   public static final Object strings = MapsKt.mapOf(new Pair[]{
           new Pair("not_linked", new Triple("Your account is not linked to a bus. Ask the school office.", "حسابك غير مرتبط بحافلة. راجع إدارة المدرسة.", "هەژمارا تە ب پاسەکێ ڤە نەهاتیە گرێدان. سەردانا ئۆفیسا قوتابخانێ بکە.")),
           new Pair("session_expired", new Triple("Session expired — please sign in again", "انتهت الجلسة — يرجى تسجيل الدخول مرة أخرى", "دانیشتن ب دوماهیک هات — تکایە دووبارە بچۆرە ژوور")),
           new Pair("offline_retry", new Triple("Offline — retrying: %s", "غير متصل — إعادة المحاولة: %s", "دەرهێل — دووبارە هەول دەت: %s")),
           new Pair("queued", new Triple("%d point(s) queued", "%d نقاط في الانتظار", "%d خال ل چاڤەرێیێ")),
           new Pair("server_rejected", new Triple("Server rejected the location: %s", "رفض الخادم الموقع: %s", "سێرڤەرێ جهـ رەت کر: %s")),
           new Pair("outside_window", new Triple("Outside bus time — tracking waits for the next window", "خارج وقت الحافلة — التتبع ينتظر الفترة التالية", "دەرڤەی دەمێ پاسێ — شوپاندن چاڤەرێی دەمێ داهاتی دکەت")),
           new Pair("no_internet_title", new Triple("NO INTERNET", "لا يوجد إنترنت", "ئینتەرنێت نینە")),
           new Pair("send_failed_title", new Triple("SEND FAILED!", "فشل الإرسال!", "هنارتن سەرنەکەفت!")),
           new Pair("not_linked_title", new Triple("NOT LINKED TO A BUS", "غير مرتبط بحافلة", "ب پاسەکێ ڤە نەهاتیە گرێدان")),
           new Pair("auto_start_title", new Triple("Automatic start — one-time setup", "التشغيل التلقائي — إعداد لمرة واحدة", "دەستپێکرنا خۆکار — ئێک جار رێکخستن")),
           new Pair("auto_start_sub", new Triple("So tracking starts by itself at bus time, without tapping anything:", "لكي يبدأ التتبع تلقائياً في وقت الحافلة دون الضغط على أي شيء:", "دا شوپاندن ب خۆ ل دەمێ پاسێ دەست پێ بکەت، بێ کو تشتەکێ بگڤێشی:")),
           new Pair("fix", new Triple("Fix", "إصلاح", "چارەسەر")),
           new Pair("issue_bg_location", new Triple("Location: Allow all the time", "الموقع: السماح طوال الوقت", "جهـ: هەمی دەم رێ بدە")),
           new Pair("issue_bg_location_d", new Triple("Needed so tracking can start while the app is closed.", "مطلوب ليبدأ التتبع والتطبيق مغلق.", "پێدڤیە دا شوپاندن دەست پێ بکەت دەمێ ئەپ گرتیە.")),
           new Pair("issue_exact_alarm", new Triple("Alarms & reminders", "المنبهات والتذكيرات", "زەنگ و بیرخستن")),
           new Pair("issue_exact_alarm_d", new Triple("Lets the app start exactly at the bus time.", "يتيح للتطبيق البدء في وقت الحافلة بالضبط.", "رێ ددەت ئەپ ب دروستی ل دەمێ پاسێ دەست پێ بکەت.")),
           new Pair("issue_battery", new Triple("Battery: Unrestricted", "البطارية: بدون قيود", "باتری: بێ سنوور")),
           new Pair("issue_battery_d", new Triple("Stops the phone from killing tracking in the background.", "يمنع الهاتف من إيقاف التتبع في الخلفية.", "نەهێلیت تەلەفۆن شوپاندنێ ل پشتەڤە بکوژیت.")),
           new Pair("issue_notifications", new Triple("Notifications", "الإشعارات", "ئاگەهداری")),
           new Pair("issue_notifications_d", new Triple("Shows the tracking status and the alarm when sending fails.", "يعرض حالة التتبع والمنبه عند فشل الإرسال.", "رەوشا شوپاندنێ و زەنگێ نیشان ددەت دەمێ هنارتن سەرنەکەڤیت.")),
           new Pair("issue_oem", new Triple("Autostart (phone brand setting)", "التشغيل التلقائي (إعداد الشركة المصنعة)", "دەستپێکرنا خۆکار (رێکخستنا مارکا تەلەفۆنێ)")),
           new Pair("issue_oem_d", new Triple("Xiaomi / Huawei / Oppo / Vivo / Samsung block apps unless Autostart is on and battery saver is off for this app.", "تمنع أجهزة Xiaomi / Huawei / Oppo / Vivo / Samsung التطبيقات ما لم يتم تفعيل التشغيل التلقائي وإيقاف توفير البطارية لهذا التطبيق.", "Xiaomi / Huawei / Oppo / Vivo / Samsung ئەپان ڕادگرن هەتا Autostart نەهێتە ڤەکرن و پاراستنا باترییێ بۆ ڤی ئەپی نەهێتە گرتن.")),
           new Pair("oem_done", new Triple("I did it", "تم", "من کر")),
           new Pair("bus", new Triple("Bus", "حافلة", "پاس")),
           new Pair("upd_required_title", new Triple("Update required", "التحديث مطلوب", "نووکرن پێتڤی یە")),
           new Pair("upd_required_body", new Triple("This version of Velora Transit is no longer supported. Please update the app to keep using it.", "هذا الإصدار من تطبيق سائقي فيلورا لم يعد مدعومًا. يرجى تحديث التطبيق لمواصلة استخدامه.", "ئەڤ ڤێرژنە ژ ئەپا سایەقێن ڤێلۆرا ئامادە نینە. ل سەر تە پێتڤی یە ئەپێ نوو بکەی دا کو بەردەوام بی ل سەر بکارئینانێ.")),
           new Pair("upd_tracking_on", new Triple("GPS keeps sending in the background while you update.", "يستمر إرسال موقع GPS في الخلفية أثناء التحديث.", "GPS بەردەوام دهێتە فرێکرن ل پاشبنەمای دەمێ تۆ نووکرنێ دکەی.")),
           new Pair("upd_update", new Triple("Update", "تحديث", "نووکرن")),
           new Pair("upd_apk", new Triple("Download APK", "تنزيل APK", "داگرتنا APK")),
           new Pair("upd_available", new Triple("New version available", "إصدار جديد متاح", "ڤێرژنا نوو یا بەردەستە")),
           new Pair("upd_available_body", new Triple("Version %s is ready to install.", "الإصدار %s جاهز للتثبيت.", "ڤێرژنا %s ئامادەیە بۆ دامەزراندنێ.")),
           new Pair("upd_later", new Triple("Later", "لاحقاً", "پاشان")),
           new Pair("upd_whats_new", new Triple("What's new", "ما الجديد", "چ تشتێ نوو هەیە")),
           new Pair("cmd_open", new Triple("The office opened your app. GPS is on.", "فتحت الإدارة تطبيقك. الـ GPS مفعّل.", "ئیدارێ ئەپا تە ڤەکر. GPS یا ڤێخستی یە.")),
           new Pair("cmd_start", new Triple("Start your GPS now", "شغّل الـ GPS الآن", "نوکە GPS یا خۆ ڤێکە")),
           new Pair("cmd_office", new Triple("Please call the office", "يرجى الاتصال بالإدارة", "هیڤییە پەیوەندیێ ب ئیدارێ بکە")),
           new Pair("cmd_hurry", new Triple("You are late, please hurry", "أنت متأخر، يرجى الإسراع", "تو گیرۆ بووی، هیڤییە لەزێ بکە")),
           new Pair("cmd_alarm", new Triple("Urgent, call the office now", "عاجل، اتصل بالإدارة الآن", "لەزگینە، نوکە پەیوەندیێ ب ئیدارێ بکە")),
           new Pair("cmd_thanks", new Triple("Thank you, all good", "شكرًا لك، كل شيء تمام", "سوپاس، هەمی تشت دروستە")),
           new Pair("cmd_name_start", new Triple("Start GPS", "تشغيل GPS", "ڤێکرنا GPS")),
           new Pair("cmd_name_office", new Triple("Call office", "اتصال بالإدارة", "پەیوەندی ب ئیدارێ")),
           new Pair("cmd_name_hurry", new Triple("Hurry", "أسرع", "لەزێ بکە")),
           new Pair("cmd_name_alarm", new Triple("Alarm", "إنذار", "ئاگهداری")),
           new Pair("cmd_name_thanks", new Triple("Thanks", "شكرًا", "سوپاس")),
           new Pair("cmd_from_office", new Triple("From the office", "من الإدارة", "ژ ئیدارێ")),
           new Pair("cmd_from_auto", new Triple("Automatic reminder", "تذكير تلقائي", "بیرهینانا خۆکار")),
           new Pair("cmd_footer", new Triple("Plays at alarm volume · the office sees “✓ OK”", "يصدر بصوت التنبيه · الإدارة ترى “✓ تمام”", "ب دەنگێ ئاگهداریێ لێددەت · ئیدارە دبینیت “✓ باشە”")),
           new Pair("cmd_more", new Triple("%d more after this one", "%d إضافية بعد هذه", "%d یێن دی پشتی ڤێ")),
           new Pair("ok", new Triple("OK", "موافق", "باشە")),
           new Pair("sounds_title", new Triple("Office sounds", "أصوات الإدارة", "دەنگێن ئیدارێ")),
           new Pair("sounds_sub", new Triple("Tap one to test the full-screen card on this phone. Nothing is sent.", "انقر لتجربة البطاقة بملء الشاشة على هذا الهاتف. لن يتم إرسال أي شيء.", "ئێکێ کلیک بکە دا کارتا شاشا تژی ل سەر ڤی تەلەفۆنی تاقی بکەی. چ ناهێتە فرێکرن.")),
           new Pair("gps_off", new Triple("GPS is turned OFF! Please enable location.", "الـ GPS معطل! يرجى تفعيل الموقع.", "GPS یا ڤەمراندیە! هیڤییە جهی (location) ڤێکە.")),
           new Pair("issue_oem_xiaomi_d", new Triple("Turn on Autostart for this app, then come back. Without it the phone blocks the bus-time start.", "فعّل التشغيل التلقائي (Autostart) لهذا التطبيق ثم عد. بدونه سيمنع الهاتف بدء التشغيل في وقت الحافلة.", "دەستپێکرنا خۆکار (Autostart) بۆ ڤی ئەپی ڤێکە، پاش وەرە ڤە. بێی وێ، مۆبایل دێ دەستپێکرنا ل دەمێ باسی بلۆک کەت.")),
           new Pair("setup_block_title", new Triple("Finish the one-time setup", "أكمل الإعداد لمرة واحدة", "ڕێکخستنا ئێک جار تەمام بکە")),
           new Pair("setup_block_sub", new Triple("Tracking must start by itself at bus time. Turn on each item below; this screen opens when all are done.", "يجب أن يبدأ التتبع تلقائيًا في وقت الحافلة. فعّل كل خيار بالأسفل؛ ستفتح هذه الشاشة عند اكتمال الكل.", "پێتڤیە دویڤچوون بخۆ دەستپێبکەت ل دەمێ باسی. هەمی بڕگێن ل خوارێ ڤێکە؛ ئەڤ شاشە دێ ڤەبیت دەمێ هەمی ب دووماهی بهێن.")),
           new Pair("login_empty", new Triple("Enter your username and password", "أدخل اسم المستخدم وكلمة المرور", "ناڤێ بکارهێنەری و پەیڤا نهێنی بنڤیسە")),
           new Pair("login_failed", new Triple("Sign-in failed — check your username, password and internet", "فشل تسجيل الدخول — تحقق من اسم المستخدم وكلمة المرور والإنترنت", "چوونا ژوور سەرنەکەفت — ناڤێ بکارهێنەری، پەیڤا نهێنی و ئینتەرنێتێ بپشکنە")),
           new Pair("sign_in", new Triple("Sign in", "تسجيل الدخول", "چوونا ژوور")),
           new Pair("signing_in", new Triple("Signing in…", "جارٍ تسجيل الدخول…", "دچیتە ژوور…")),
           new Pair("tracking_on", new Triple("📡 GPS tracking is on", "📡 تتبع GPS يعمل", "📡 شوپاندنا GPS یا ڤێخستیە")),
           new Pair("tracking_off", new Triple("GPS tracking is off", "تتبع GPS متوقف", "شوپاندنا GPS یا ڤەمراندیە")),
           new Pair("refresh_schedule", new Triple("Refresh schedule", "تحديث الجدول", "نووکرنا خشتەیێ")),
           new Pair("loading", new Triple("Loading…", "جارٍ التحميل…", "باردکەت…")),
           new Pair("schedule_failed", new Triple("Could not load the bus schedule", "تعذر تحميل جدول الحافلة", "خشتەیا پاسێ نەهاتە بارکرن")),
       });

   /** The text table under the name CommandCenter reads it by. */
   public static final Object lock = strings;

   /**
    * Fills the current-language text for key with args. A missing key yields the key itself used
    * as the format pattern, so it is returned as-is when it contains no %. For example,
    * format("queued", 3) in English gives "3 point(s) queued".
    */
   public static String format(String key, final Object... args) {
      try {
         // Pinning Locale.US keeps numbers formatted the same way on every device, whatever the
         // default locale is. The displayed language still follows currentLanguage, not this
         // locale.
         Locale locale = Locale.US;
         String format = lookup(key);
         int size = args.length;
         // The arguments are copied before formatting, so the caller's array is passed on but
         // never modified here.
         Object[] copyOf = Arrays.copyOf(args, size);
         return String.format(locale, format, Arrays.copyOf(copyOf, copyOf.length));
      } catch (Exception e) {
         // Formatting fails when the arguments do not fit the placeholders, for example
         // format("queued", "x") with %d and a String. In that case the unformatted text is
         // returned, with its placeholder still visible, instead of throwing to the caller.
         return lookup(key);
      }
   }

   /**
    * Maps the JVM default locale to one of the three table columns. Any unlisted language falls
    * back to "en", and so does an empty language code.
    */
   public static String currentLanguage() {
      String language = Locale.getDefault().getLanguage();
      Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
      // Lowercasing with Locale.ROOT avoids locale-specific case rules, such as the Turkish
      // dotless i, which could otherwise change the code being compared.
      String lowerCase = language.toLowerCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

      return switch (lowerCase) {
         case "ar" -> "ar";
         // Several Kurdish language codes are folded into the single "ku" column. For example, a
         // device set to "ckb" gets the Kurdish variant.
         case "ku", "ckb", "kmr" -> "ku";
         default -> "en";
      };
   }

   /**
    * Returns the variant of key that matches currentLanguage. It never returns null for a key the
    * table lacks; the key string is returned instead.
    */
   public static String lookup(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // The table is read through a raw Map cast, and the stored value is cast to the type that
      // holds the three variants. A key with no entry yields null here.
      Triple translations = (Triple) ((Map) strings).get(key);
      if (translations == null) {
         // Showing the raw key keeps the screen usable when a key is misspelled or not yet
         // translated. It also makes the gap visible to anyone testing the app.
         return key;
      }
      // The language is resolved on every call rather than stored, so it always reflects the
      // current default locale.
      String lang = LocalizedStrings.currentLanguage();
      // second holds the Arabic variant, third the Kurdish, first the English one used for every
      // other language. For example, lookup("bus") under an "ar" locale resolves lang to "ar" and
      // returns second, the Arabic word.
      return (String) (lang.equals("ar") ? translations.getSecond() : (lang.equals("ku") ? translations.getThird() : translations.getFirst()));
   }

   /** The same as lookup. */
   public static String get(String key) {
      return lookup(key);
   }
}
