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

/**
 * Holds only static members and is declared abstract, so the shown code never creates an instance
 * of it.
 */
public abstract class LocalizedStrings {
   // key -> (English, Arabic, Kurdish)
   public static final Object strings = y3.x_2.I(new x3.g[]{
           new x3.g("not_linked", new x3.l_2("Your account is not linked to a bus. Ask the school office.", "حسابك غير مرتبط بحافلة. راجع إدارة المدرسة.", "هەژمارا تە ب پاسەکێ ڤە نەهاتیە گرێدان. سەردانا ئۆفیسا قوتابخانێ بکە.")),
           new x3.g("session_expired", new x3.l_2("Session expired — please sign in again", "انتهت الجلسة — يرجى تسجيل الدخول مرة أخرى", "دانیشتن ب دوماهیک هات — تکایە دووبارە بچۆرە ژوور")),
           new x3.g("offline_retry", new x3.l_2("Offline — retrying: %s", "غير متصل — إعادة المحاولة: %s", "دەرهێل — دووبارە هەول دەت: %s")),
           new x3.g("queued", new x3.l_2("%d point(s) queued", "%d نقاط في الانتظار", "%d خال ل چاڤەرێیێ")),
           new x3.g("server_rejected", new x3.l_2("Server rejected the location: %s", "رفض الخادم الموقع: %s", "سێرڤەرێ جهـ رەت کر: %s")),
           new x3.g("outside_window", new x3.l_2("Outside bus time — tracking waits for the next window", "خارج وقت الحافلة — التتبع ينتظر الفترة التالية", "دەرڤەی دەمێ پاسێ — شوپاندن چاڤەرێی دەمێ داهاتی دکەت")),
           new x3.g("no_internet_title", new x3.l_2("NO INTERNET", "لا يوجد إنترنت", "ئینتەرنێت نینە")),
           new x3.g("send_failed_title", new x3.l_2("SEND FAILED!", "فشل الإرسال!", "هنارتن سەرنەکەفت!")),
           new x3.g("not_linked_title", new x3.l_2("NOT LINKED TO A BUS", "غير مرتبط بحافلة", "ب پاسەکێ ڤە نەهاتیە گرێدان")),
           new x3.g("auto_start_title", new x3.l_2("Automatic start — one-time setup", "التشغيل التلقائي — إعداد لمرة واحدة", "دەستپێکرنا خۆکار — ئێک جار رێکخستن")),
           new x3.g("auto_start_sub", new x3.l_2("So tracking starts by itself at bus time, without tapping anything:", "لكي يبدأ التتبع تلقائياً في وقت الحافلة دون الضغط على أي شيء:", "دا شوپاندن ب خۆ ل دەمێ پاسێ دەست پێ بکەت، بێ کو تشتەکێ بگڤێشی:")),
           new x3.g("fix", new x3.l_2("Fix", "إصلاح", "چارەسەر")),
           new x3.g("issue_bg_location", new x3.l_2("Location: Allow all the time", "الموقع: السماح طوال الوقت", "جهـ: هەمی دەم رێ بدە")),
           new x3.g("issue_bg_location_d", new x3.l_2("Needed so tracking can start while the app is closed.", "مطلوب ليبدأ التتبع والتطبيق مغلق.", "پێدڤیە دا شوپاندن دەست پێ بکەت دەمێ ئەپ گرتیە.")),
           new x3.g("issue_exact_alarm", new x3.l_2("Alarms & reminders", "المنبهات والتذكيرات", "زەنگ و بیرخستن")),
           new x3.g("issue_exact_alarm_d", new x3.l_2("Lets the app start exactly at the bus time.", "يتيح للتطبيق البدء في وقت الحافلة بالضبط.", "رێ ددەت ئەپ ب دروستی ل دەمێ پاسێ دەست پێ بکەت.")),
           new x3.g("issue_battery", new x3.l_2("Battery: Unrestricted", "البطارية: بدون قيود", "باتری: بێ سنوور")),
           new x3.g("issue_battery_d", new x3.l_2("Stops the phone from killing tracking in the background.", "يمنع الهاتف من إيقاف التتبع في الخلفية.", "نەهێلیت تەلەفۆن شوپاندنێ ل پشتەڤە بکوژیت.")),
           new x3.g("issue_notifications", new x3.l_2("Notifications", "الإشعارات", "ئاگەهداری")),
           new x3.g("issue_notifications_d", new x3.l_2("Shows the tracking status and the alarm when sending fails.", "يعرض حالة التتبع والمنبه عند فشل الإرسال.", "رەوشا شوپاندنێ و زەنگێ نیشان ددەت دەمێ هنارتن سەرنەکەڤیت.")),
           new x3.g("issue_oem", new x3.l_2("Autostart (phone brand setting)", "التشغيل التلقائي (إعداد الشركة المصنعة)", "دەستپێکرنا خۆکار (رێکخستنا مارکا تەلەفۆنێ)")),
           new x3.g("issue_oem_d", new x3.l_2("Xiaomi / Huawei / Oppo / Vivo / Samsung block apps unless Autostart is on and battery saver is off for this app.", "تمنع أجهزة Xiaomi / Huawei / Oppo / Vivo / Samsung التطبيقات ما لم يتم تفعيل التشغيل التلقائي وإيقاف توفير البطارية لهذا التطبيق.", "Xiaomi / Huawei / Oppo / Vivo / Samsung ئەپان ڕادگرن هەتا Autostart نەهێتە ڤەکرن و پاراستنا باترییێ بۆ ڤی ئەپی نەهێتە گرتن.")),
           new x3.g("oem_done", new x3.l_2("I did it", "تم", "من کر")),
           new x3.g("bus", new x3.l_2("Bus", "حافلة", "پاس")),
           new x3.g("upd_required_title", new x3.l_2("Update required", "التحديث مطلوب", "نووکرن پێتڤی یە")),
           new x3.g("upd_required_body", new x3.l_2("This version of Velora Transit is no longer supported. Please update the app to keep using it.", "هذا الإصدار من تطبيق سائقي فيلورا لم يعد مدعومًا. يرجى تحديث التطبيق لمواصلة استخدامه.", "ئەڤ ڤێرژنە ژ ئەپا سایەقێن ڤێلۆرا ئامادە نینە. ل سەر تە پێتڤی یە ئەپێ نوو بکەی دا کو بەردەوام بی ل سەر بکارئینانێ.")),
           new x3.g("upd_tracking_on", new x3.l_2("GPS keeps sending in the background while you update.", "يستمر إرسال موقع GPS في الخلفية أثناء التحديث.", "GPS بەردەوام دهێتە فرێکرن ل پاشبنەمای دەمێ تۆ نووکرنێ دکەی.")),
           new x3.g("upd_update", new x3.l_2("Update", "تحديث", "نووکرن")),
           new x3.g("upd_apk", new x3.l_2("Download APK", "تنزيل APK", "داگرتنا APK")),
           new x3.g("upd_available", new x3.l_2("New version available", "إصدار جديد متاح", "ڤێرژنا نوو یا بەردەستە")),
           new x3.g("upd_available_body", new x3.l_2("Version %s is ready to install.", "الإصدار %s جاهز للتثبيت.", "ڤێرژنا %s ئامادەیە بۆ دامەزراندنێ.")),
           new x3.g("upd_later", new x3.l_2("Later", "لاحقاً", "پاشان")),
           new x3.g("upd_whats_new", new x3.l_2("What's new", "ما الجديد", "چ تشتێ نوو هەیە")),
           new x3.g("cmd_open", new x3.l_2("The office opened your app. GPS is on.", "فتحت الإدارة تطبيقك. الـ GPS مفعّل.", "ئیدارێ ئەپا تە ڤەکر. GPS یا ڤێخستی یە.")),
           new x3.g("cmd_start", new x3.l_2("Start your GPS now", "شغّل الـ GPS الآن", "نوکە GPS یا خۆ ڤێکە")),
           new x3.g("cmd_office", new x3.l_2("Please call the office", "يرجى الاتصال بالإدارة", "هیڤییە پەیوەندیێ ب ئیدارێ بکە")),
           new x3.g("cmd_hurry", new x3.l_2("You are late, please hurry", "أنت متأخر، يرجى الإسراع", "تو گیرۆ بووی، هیڤییە لەزێ بکە")),
           new x3.g("cmd_alarm", new x3.l_2("Urgent, call the office now", "عاجل، اتصل بالإدارة الآن", "لەزگینە، نوکە پەیوەندیێ ب ئیدارێ بکە")),
           new x3.g("cmd_thanks", new x3.l_2("Thank you, all good", "شكرًا لك، كل شيء تمام", "سوپاس، هەمی تشت دروستە")),
           new x3.g("cmd_name_start", new x3.l_2("Start GPS", "تشغيل GPS", "ڤێکرنا GPS")),
           new x3.g("cmd_name_office", new x3.l_2("Call office", "اتصال بالإدارة", "پەیوەندی ب ئیدارێ")),
           new x3.g("cmd_name_hurry", new x3.l_2("Hurry", "أسرع", "لەزێ بکە")),
           new x3.g("cmd_name_alarm", new x3.l_2("Alarm", "إنذار", "ئاگهداری")),
           new x3.g("cmd_name_thanks", new x3.l_2("Thanks", "شكرًا", "سوپاس")),
           new x3.g("cmd_from_office", new x3.l_2("From the office", "من الإدارة", "ژ ئیدارێ")),
           new x3.g("cmd_from_auto", new x3.l_2("Automatic reminder", "تذكير تلقائي", "بیرهینانا خۆکار")),
           new x3.g("cmd_footer", new x3.l_2("Plays at alarm volume · the office sees “✓ OK”", "يصدر بصوت التنبيه · الإدارة ترى “✓ تمام”", "ب دەنگێ ئاگهداریێ لێددەت · ئیدارە دبینیت “✓ باشە”")),
           new x3.g("cmd_more", new x3.l_2("%d more after this one", "%d إضافية بعد هذه", "%d یێن دی پشتی ڤێ")),
           new x3.g("ok", new x3.l_2("OK", "موافق", "باشە")),
           new x3.g("sounds_title", new x3.l_2("Office sounds", "أصوات الإدارة", "دەنگێن ئیدارێ")),
           new x3.g("sounds_sub", new x3.l_2("Tap one to test the full-screen card on this phone. Nothing is sent.", "انقر لتجربة البطاقة بملء الشاشة على هذا الهاتف. لن يتم إرسال أي شيء.", "ئێکێ کلیک بکە دا کارتا شاشا تژی ل سەر ڤی تەلەفۆنی تاقی بکەی. چ ناهێتە فرێکرن.")),
           new x3.g("gps_off", new x3.l_2("GPS is turned OFF! Please enable location.", "الـ GPS معطل! يرجى تفعيل الموقع.", "GPS یا ڤەمراندیە! هیڤییە جهی (location) ڤێکە.")),
           new x3.g("issue_oem_xiaomi_d", new x3.l_2("Turn on Autostart for this app, then come back. Without it the phone blocks the bus-time start.", "فعّل التشغيل التلقائي (Autostart) لهذا التطبيق ثم عد. بدونه سيمنع الهاتف بدء التشغيل في وقت الحافلة.", "دەستپێکرنا خۆکار (Autostart) بۆ ڤی ئەپی ڤێکە، پاش وەرە ڤە. بێی وێ، مۆبایل دێ دەستپێکرنا ل دەمێ باسی بلۆک کەت.")),
           new x3.g("setup_block_title", new x3.l_2("Finish the one-time setup", "أكمل الإعداد لمرة واحدة", "ڕێکخستنا ئێک جار تەمام بکە")),
           new x3.g("setup_block_sub", new x3.l_2("Tracking must start by itself at bus time. Turn on each item below; this screen opens when all are done.", "يجب أن يبدأ التتبع تلقائيًا في وقت الحافلة. فعّل كل خيار بالأسفل؛ ستفتح هذه الشاشة عند اكتمال الكل.", "پێتڤیە دویڤچوون بخۆ دەستپێبکەت ل دەمێ باسی. هەمی بڕگێن ل خوارێ ڤێکە؛ ئەڤ شاشە دێ ڤەبیت دەمێ هەمی ب دووماهی بهێن.")),
           new x3.g("login_empty", new x3.l_2("Enter your username and password", "أدخل اسم المستخدم وكلمة المرور", "ناڤێ بکارهێنەری و پەیڤا نهێنی بنڤیسە")),
           new x3.g("login_failed", new x3.l_2("Sign-in failed — check your username, password and internet", "فشل تسجيل الدخول — تحقق من اسم المستخدم وكلمة المرور والإنترنت", "چوونا ژوور سەرنەکەفت — ناڤێ بکارهێنەری، پەیڤا نهێنی و ئینتەرنێتێ بپشکنە")),
           new x3.g("sign_in", new x3.l_2("Sign in", "تسجيل الدخول", "چوونا ژوور")),
           new x3.g("signing_in", new x3.l_2("Signing in…", "جارٍ تسجيل الدخول…", "دچیتە ژوور…")),
           new x3.g("tracking_on", new x3.l_2("📡 GPS tracking is on", "📡 تتبع GPS يعمل", "📡 شوپاندنا GPS یا ڤێخستیە")),
           new x3.g("tracking_off", new x3.l_2("GPS tracking is off", "تتبع GPS متوقف", "شوپاندنا GPS یا ڤەمراندیە")),
           new x3.g("refresh_schedule", new x3.l_2("Refresh schedule", "تحديث الجدول", "نووکرنا خشتەیێ")),
           new x3.g("loading", new x3.l_2("Loading…", "جارٍ التحميل…", "باردکەت…")),
           new x3.g("schedule_failed", new x3.l_2("Could not load the bus schedule", "تعذر تحميل جدول الحافلة", "خشتەیا پاسێ نەهاتە بارکرن")),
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
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
      // Lowercasing with Locale.ROOT avoids locale-specific case rules, such as the Turkish
      // dotless i, which could otherwise change the code being compared.
      String lowerCase = language.toLowerCase(Locale.ROOT);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");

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
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
      // The table is read through a raw Map cast, and the stored value is cast to the type that
      // holds the three variants. A key with no entry yields null here.
      x3.l_2 translations = (x3.l_2) ((Map) strings).get(key);
      if (translations == null) {
         // Showing the raw key keeps the screen usable when a key is misspelled or not yet
         // translated. It also makes the gap visible to anyone testing the app.
         return key;
      }
      // The language is resolved on every call rather than stored, so it always reflects the
      // current default locale.
      String lang = LocalizedStrings.currentLanguage();
      // Field e holds the Arabic variant, f the Kurdish one, and d the English one used for every
      // other language. For example, lookup("bus") under an "ar" locale resolves lang to "ar" and
      // returns field e, the Arabic word.
      return (String) (lang.equals("ar") ? translations.e : (lang.equals("ku") ? translations.f : translations.d));
   }

   /** The same as lookup. */
   public static String get(String key) {
      return lookup(key);
   }
}
