package com.evvotec.medicare;

public final class R {
    public static final class array {
        public static final int arrPainCategoriesEn=0x7f070000;
        public static final int arrPainCategoriesEs=0x7f070002;
        public static final int arrPainCategoriesIt=0x7f070001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int Black=0x7f040000;
        public static final int White=0x7f040001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int margin=0x7f050004;
        public static final int text_padding=0x7f050003;
        public static final int text_size=0x7f050002;
    }
    public static final class drawable {
        public static final int bg_credits=0x7f020000;
        public static final int bg_hall=0x7f020001;
        public static final int bg_room=0x7f020002;
        public static final int btn_back=0x7f020003;
        public static final int btn_back_small=0x7f020004;
        public static final int btn_credits=0x7f020005;
        public static final int btn_credits_small=0x7f020006;
        public static final int btn_glosario=0x7f020007;
        public static final int btn_glosario_small=0x7f020008;
        public static final int btn_glossario=0x7f020009;
        public static final int btn_glossario_small=0x7f02000a;
        public static final int btn_glossary=0x7f02000b;
        public static final int btn_glossary_small=0x7f02000c;
        public static final int btn_menu=0x7f02000d;
        public static final int btn_menu_small=0x7f02000e;
        public static final int btn_no=0x7f02000f;
        public static final int btn_no_small=0x7f020010;
        public static final int btn_si=0x7f020011;
        public static final int btn_si_small=0x7f020012;
        public static final int btn_start=0x7f020013;
        public static final int btn_start_small=0x7f020014;
        public static final int btn_yes=0x7f020015;
        public static final int btn_yes_small=0x7f020016;
        public static final int callout_large=0x7f020017;
        public static final int callout_small=0x7f020018;
        public static final int callout_xlarge=0x7f020019;
        public static final int child_large=0x7f02001a;
        public static final int child_small=0x7f02001b;
        public static final int child_xlarge=0x7f02001c;
        public static final int clipboard_large=0x7f02001d;
        public static final int clipboard_small=0x7f02001e;
        public static final int clipboard_xlarge=0x7f02001f;
        public static final int credits_large=0x7f020020;
        public static final int credits_small=0x7f020021;
        public static final int credits_xlarge=0x7f020022;
        public static final int doctor_large=0x7f020023;
        public static final int doctor_nurse_large=0x7f020024;
        public static final int doctor_nurse_small=0x7f020025;
        public static final int doctor_nurse_xlarge=0x7f020026;
        public static final int doctor_small=0x7f020027;
        public static final int doctor_xlarge=0x7f020028;
        public static final int en_flag=0x7f020029;
        public static final int en_flag_small=0x7f02002a;
        public static final int es_flag=0x7f02002b;
        public static final int es_flag_small=0x7f02002c;
        public static final int ic_launcher=0x7f02002d;
        public static final int it_flag=0x7f02002e;
        public static final int it_flag_small=0x7f02002f;
        public static final int loading=0x7f020030;
        public static final int loading_small=0x7f020031;
        public static final int man_large=0x7f020032;
        public static final int man_small=0x7f020033;
        public static final int man_xlarge=0x7f020034;
        public static final int nurse_large=0x7f020035;
        public static final int nurse_small=0x7f020036;
        public static final int nurse_xlarge=0x7f020037;
        public static final int whiteboard_large=0x7f020038;
        public static final int whiteboard_small=0x7f020039;
        public static final int whiteboard_xlarge=0x7f02003a;
        public static final int woman_large=0x7f02003b;
        public static final int woman_small=0x7f02003c;
        public static final int woman_xlarge=0x7f02003d;
    }
    public static final class id {
        public static final int adViewDiseases=0x7f090006;
        public static final int adViewSymptomNotes=0x7f09001f;
        public static final int adViewYesNo=0x7f090007;
        public static final int btnBack=0x7f090029;
        public static final int btnBackFromCredits=0x7f090002;
        public static final int btnBackToGender=0x7f090017;
        public static final int btnBackToLanguages=0x7f090014;
        public static final int btnBackToMainMenu=0x7f090008;
        public static final int btnBackToPainCategories=0x7f090020;
        public static final int btnBackToSymtomsList=0x7f09001c;
        public static final int btnChild=0x7f09000a;
        public static final int btnCredits=0x7f090015;
        public static final int btnDiseases=0x7f090016;
        public static final int btnEnglish=0x7f09000d;
        public static final int btnExitDiseases=0x7f090004;
        public static final int btnGoToMainMenu=0x7f090026;
        public static final int btnItalian=0x7f09000c;
        public static final int btnMan=0x7f09000b;
        public static final int btnNo=0x7f090025;
        public static final int btnSpanish=0x7f09000e;
        public static final int btnStart=0x7f090013;
        public static final int btnStartDiagnosis=0x7f09001d;
        public static final int btnWoman=0x7f090009;
        public static final int btnYes=0x7f090028;
        public static final int imgCallout=0x7f09002a;
        public static final int imgCalloutSymptomNotesActivity=0x7f09001a;
        public static final int imgClipboard=0x7f090018;
        public static final int imgClipboardSymptomsActivity=0x7f090021;
        public static final int imgLogo=0x7f09000f;
        public static final int imgRiccardoNicola=0x7f090000;
        public static final int imgWhiteboard=0x7f090024;
        public static final int imgWhiteboardDiseases=0x7f090003;
        public static final int list_content=0x7f09002c;
        public static final int list_glossario_content=0x7f09002d;
        public static final int lstDiseases=0x7f090005;
        public static final int lstPainCategories=0x7f090019;
        public static final int lstSymptoms=0x7f090022;
        public static final int mainMenuActivity=0x7f090012;
        public static final int progressBar1=0x7f090010;
        public static final int textView1=0x7f090011;
        public static final int txtAdSpace=0x7f090027;
        public static final int txtAdSpaceNotes=0x7f09001e;
        public static final int txtBlock=0x7f09002b;
        public static final int txtCredits=0x7f090001;
        public static final int txtNotes=0x7f09001b;
        public static final int yesNoLayout=0x7f090023;
    }
    public static final class layout {
        public static final int activity_credits=0x7f030000;
        public static final int activity_diseases=0x7f030001;
        public static final int activity_gender=0x7f030002;
        public static final int activity_languages=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_main_menu=0x7f030005;
        public static final int activity_pain_categories=0x7f030006;
        public static final int activity_symptom_notes=0x7f030007;
        public static final int activity_symptoms=0x7f030008;
        public static final int activity_yes_no=0x7f030009;
        public static final int list_black_text=0x7f03000a;
        public static final int list_glossario=0x7f03000b;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int descrCallout=0x7f06000d;
        public static final int descrClipboard=0x7f06000e;
        public static final int descrDoctor=0x7f06000a;
        public static final int descrDoctorNurse=0x7f06000c;
        public static final int descrLogo=0x7f060010;
        public static final int descrNurse=0x7f06000b;
        public static final int descrRiccardoNicola=0x7f060035;
        public static final int descrWhiteboard=0x7f06000f;
        public static final int strBannerID=0x7f06001d;
        public static final int strClickLinksEn=0x7f060028;
        public static final int strClickLinksEs=0x7f06002a;
        public static final int strClickLinksIt=0x7f060029;
        public static final int strContinueEn=0x7f06002b;
        public static final int strContinueEs=0x7f06002d;
        public static final int strContinueIt=0x7f06002c;
        public static final int strCreditsEn=0x7f060021;
        public static final int strCreditsEs=0x7f060023;
        public static final int strCreditsIt=0x7f060022;
        public static final int strDisclaimerEn=0x7f06001e;
        public static final int strDisclaimerEs=0x7f060020;
        public static final int strDisclaimerIt=0x7f06001f;
        public static final int strExitEn=0x7f06002e;
        public static final int strExitEs=0x7f060030;
        public static final int strExitIt=0x7f06002f;
        public static final int strGenderMessageEn=0x7f060012;
        public static final int strGenderMessageEs=0x7f060014;
        public static final int strGenderMessageIt=0x7f060013;
        public static final int strInstructionsEn=0x7f060025;
        public static final int strInstructionsEs=0x7f060027;
        public static final int strInstructionsIt=0x7f060026;
        public static final int strLoading=0x7f060011;
        public static final int strLoadingEn=0x7f060015;
        public static final int strLoadingEs=0x7f060017;
        public static final int strLoadingIt=0x7f060016;
        public static final int strMsgGoToMainEn=0x7f06001a;
        public static final int strMsgGoToMainEs=0x7f06001c;
        public static final int strMsgGoToMainIt=0x7f06001b;
        public static final int strNicolaEn=0x7f060033;
        public static final int strNicolaIt=0x7f060031;
        public static final int strRiccardoEn=0x7f060034;
        public static final int strRiccardoIt=0x7f060032;
        public static final int strSiEn=0x7f060018;
        public static final int strSiIt=0x7f060019;
        public static final int title_activity_credits=0x7f060001;
        public static final int title_activity_disclaimer=0x7f060003;
        public static final int title_activity_diseases=0x7f060024;
        public static final int title_activity_gender=0x7f060005;
        public static final int title_activity_languages=0x7f060002;
        public static final int title_activity_main_menu=0x7f060004;
        public static final int title_activity_pain_categories=0x7f060006;
        public static final int title_activity_symptom_notes=0x7f060008;
        public static final int title_activity_symptoms=0x7f060007;
        public static final int title_activity_yes_no=0x7f060009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
