package com.zennemex.android.happyguzhang;

public final class R {
	public static final class attr {
		public static final int backgroundColor = 0x7f010000;
		public static final int refreshInterval = 0x7f010003;
		public static final int testing = 0x7f010002;
		public static final int textColor = 0x7f010001;
	}
	public static final class drawable {
		public static final int background = 0x7f020000;
		public static final int button1 = 0x7f020001;
		public static final int button2 = 0x7f020002;
		public static final int button3 = 0x7f020003;
		public static final int button4 = 0x7f020004;
		public static final int button5 = 0x7f020005;
		public static final int button6 = 0x7f020006;
		public static final int button7 = 0x7f020007;
		public static final int button8 = 0x7f020008;
		public static final int button_stop1 = 0x7f020009;
		public static final int button_stop2 = 0x7f02000a;
		public static final int button_stop3 = 0x7f02000b;
		public static final int button_stop4 = 0x7f02000c;
		public static final int button_stop5 = 0x7f02000d;
		public static final int button_stop6 = 0x7f02000e;
		public static final int button_stop7 = 0x7f02000f;
		public static final int button_stop8 = 0x7f020010;
		public static final int icon = 0x7f020011;
		public static final int title1 = 0x7f020012;
		public static final int title2 = 0x7f020013;
	}
	public static final class id {
		public static final int buttonTable = 0x7f060000;
	}
	public static final class layout {
		public static final int main = 0x7f030000;
	}
	public static final class raw {
		public static final int apse1 = 0x7f040000;
		public static final int apse2 = 0x7f040001;
		public static final int apse3 = 0x7f040002;
		public static final int apse4 = 0x7f040003;
		public static final int apse5 = 0x7f040004;
		public static final int apse6 = 0x7f040005;
		public static final int apse7 = 0x7f040006;
		public static final int apse8 = 0x7f040007;
	}
	public static final class string {
		public static final int app_name = 0x7f050000;
	}
	public static final class styleable {
		public static final int[] com_wooboo_adlib_android_WoobooAdView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };
		public static final int com_wooboo_adlib_android_WoobooAdView_backgroundColor = 0;
		public static final int com_wooboo_adlib_android_WoobooAdView_refreshInterval = 3;
		public static final int com_wooboo_adlib_android_WoobooAdView_testing = 2;
		public static final int com_wooboo_adlib_android_WoobooAdView_textColor = 1;
	}
}
