/*
 * Holds a flat table of int constants that name string entries in the app's compiled resource
 * table, in the form taken by Android calls such as Resources.getString and Context.getString. The
 * class has no methods and no mutable state, so each field is read on its own and no call order
 * applies. Each value is one more than the value above it, and the fields appear in the order
 * their names sort as text, so a field's place in the list fixes its value. Because the fields are
 * static final with literal values, javac copies the numbers into any class that reads them.
 */
package com.evmebex.vip;

/**
 * Each constant here is an Android resource ID for a string in package com.evmebex.vip. All 494
 * values are consecutive, from 2131821050 to 2131821543. They all share the same high 16 bits,
 * 0x7F11, and only the low 16 bits differ. Under the standard 0xPPTTEEEE layout of resource IDs,
 * the first byte is the package, the second is the type, and the last two bytes are the entry
 * index.
 */
public final class R$string {
  /**
   * Worked split of the first value: 2131821050 is 0x7F1101FA, so value >>> 24 gives 0x7F, (value
   * >>> 16) & 0xFF gives 0x11, and value & 0xFFFF gives 0x01FA, which is entry 506. Subtracting
   * 0x7F110000, that is 2131820544, from any value here yields the same entry index, so the run
   * covers entries 506 to 999. The first byte 0x7F keeps every value positive, since an int turns
   * negative only once its top bit, 0x80000000, is set.
   */
  public static final int stringResource0610 = 2131821050;
  /**
   * Each field is a constant variable under the Java rules, a static final primitive set from a
   * literal, so it can serve as a case label in a switch and is folded straight into the bytecode
   * of any caller. A caller compiled against one number keeps that number until it is itself
   * recompiled, even if the value here later changes.
   */
  public static final int stringResource0611 = 2131821051;
  public static final int stringResource0612 = 2131821052;
  public static final int stringResource0613 = 2131821053;
  public static final int stringResource0614 = 2131821054;
  public static final int stringResource0615 = 2131821055;
  /**
   * 2131821056 is 0x7F110200, entry 512, where the low byte of the entry rolls over from 0xFF to
   * 0x00 and the carry lands in the upper entry byte. The type byte 0x11 is not touched, because
   * the entry field is a full 16 bits and this run ends at 0x03E7, far below 0xFFFF.
   */
  public static final int stringResource0616 = 2131821056;
  public static final int stringResource0617 = 2131821057;
  /**
   * The digits in the names jump from 0617 to 0619 here, yet the value still rises by exactly one,
   * from 2131821057 to 2131821058, entry 0x0202. The number inside a name says nothing about the
   * value; only the field's place in this list does.
   */
  public static final int stringResource0619 = 2131821058;
  public static final int stringResource0622 = 2131821059;
  public static final int stringResource0623 = 2131821060;
  public static final int stringResource0625 = 2131821061;
  public static final int stringResource0626 = 2131821062;
  public static final int stringResource0627 = 2131821063;
  public static final int stringResource0628 = 2131821064;
  public static final int stringResource0629 = 2131821065;
  public static final int stringResource0630 = 2131821066;
  public static final int stringResource0631 = 2131821067;
  public static final int stringResource0632 = 2131821068;
  public static final int stringResource0633 = 2131821069;
  public static final int stringResource0634 = 2131821070;
  public static final int stringResource0635 = 2131821071;
  public static final int stringResource0636 = 2131821072;
  public static final int stringResource0637 = 2131821073;
  public static final int stringResource0638 = 2131821074;
  public static final int stringResource0639 = 2131821075;
  public static final int stringResource0640 = 2131821076;
  public static final int stringResource0641 = 2131821077;
  public static final int stringResource0642 = 2131821078;
  public static final int stringResource0643 = 2131821079;
  public static final int stringResource0644 = 2131821080;
  public static final int stringResource0645 = 2131821081;
  public static final int stringResource0646 = 2131821082;
  /**
   * The name skips from 0646 to 0649 while the value moves from 2131821082 to 2131821083, entry
   * 0x021B, 539, so the run of values stays unbroken.
   */
  public static final int stringResource0649 = 2131821083;
  public static final int stringResource0650 = 2131821084;
  public static final int stringResource0651 = 2131821085;
  public static final int stringResource0653 = 2131821086;
  public static final int stringResource0654 = 2131821087;
  public static final int stringResource0655 = 2131821088;
  public static final int stringResource0656 = 2131821089;
  public static final int stringResource0657 = 2131821090;
  public static final int stringResource0658 = 2131821091;
  public static final int stringResource0659 = 2131821092;
  public static final int stringResource0660 = 2131821093;
  public static final int stringResource0661 = 2131821094;
  public static final int stringResource0662 = 2131821095;
  public static final int stringResource0663 = 2131821096;
  public static final int stringResource0664 = 2131821097;
  public static final int stringResource0665 = 2131821098;
  public static final int stringResource0666 = 2131821099;
  public static final int stringResource0667 = 2131821100;
  public static final int stringResource0668 = 2131821101;
  public static final int stringResource0669 = 2131821102;
  public static final int stringResource0670 = 2131821103;
  public static final int stringResource0671 = 2131821104;
  public static final int stringResource0672 = 2131821105;
  /**
   * Another jump in the name, 0672 to 0678, with no jump in the value: 2131821106 is entry 0x0232,
   * 562, exactly one past the field above. Code that needs one of these IDs must read the constant
   * and cannot rebuild the ID from the digits in a name.
   */
  public static final int stringResource0678 = 2131821106;
  public static final int stringResource0679 = 2131821107;
  public static final int stringResource0682 = 2131821108;
  public static final int stringResource0684 = 2131821109;
  public static final int stringResource0685 = 2131821110;
  public static final int stringResource0687 = 2131821111;
  public static final int stringResource0688 = 2131821112;
  public static final int stringResource0691 = 2131821113;
  public static final int stringResource0692 = 2131821114;
  public static final int stringResource0694 = 2131821115;
  public static final int stringResource0695 = 2131821116;
  public static final int stringResource0696 = 2131821117;
  public static final int stringResource0697 = 2131821118;
  public static final int stringResource0699 = 2131821119;
  /**
   * 0699 is followed by 0703, and 2131821120 is entry 0x0240, 576. Position and value stay locked
   * together: this is the 71st field, and 2131821050 + 70 gives 2131821120.
   */
  public static final int stringResource0703 = 2131821120;
  public static final int stringResource0705 = 2131821121;
  public static final int stringResource0706 = 2131821122;
  public static final int stringResource0707 = 2131821123;
  public static final int stringResource0708 = 2131821124;
  public static final int stringResource0709 = 2131821125;
  public static final int stringResource0710 = 2131821126;
  public static final int stringResource0711 = 2131821127;
  public static final int stringResource0712 = 2131821128;
  public static final int stringResource0713 = 2131821129;
  public static final int stringResource0714 = 2131821130;
  public static final int stringResource0715 = 2131821131;
  public static final int stringResource0716 = 2131821132;
  public static final int stringResource0717 = 2131821133;
  public static final int stringResource0718 = 2131821134;
  public static final int stringResource0719 = 2131821135;
  public static final int stringResource0720 = 2131821136;
  public static final int stringResource0721 = 2131821137;
  /**
   * A mid-run check of the split: 2131821138 is 0x7F110252, so the package byte 0x7F and type byte
   * 0x11 match the first field and only the entry, 0x0252 or 594, differs.
   */
  public static final int stringResource0722 = 2131821138;
  public static final int stringResource0723 = 2131821139;
  public static final int stringResource0724 = 2131821140;
  public static final int stringResource0725 = 2131821141;
  public static final int stringResource0726 = 2131821142;
  public static final int stringResource0727 = 2131821143;
  public static final int stringResource0728 = 2131821144;
  public static final int stringResource0729 = 2131821145;
  public static final int stringResource0730 = 2131821146;
  public static final int stringResource0731 = 2131821147;
  public static final int stringResource0732 = 2131821148;
  public static final int stringResource0733 = 2131821149;
  public static final int stringResource0734 = 2131821150;
  public static final int stringResource0735 = 2131821151;
  public static final int stringResource0736 = 2131821152;
  public static final int stringResource0737 = 2131821153;
  public static final int stringResource0738 = 2131821154;
  public static final int stringResource0739 = 2131821155;
  public static final int stringResource0740 = 2131821156;
  public static final int stringResource0741 = 2131821157;
  public static final int stringResource0742 = 2131821158;
  public static final int stringResource0743 = 2131821159;
  public static final int stringResource0744 = 2131821160;
  public static final int stringResource0745 = 2131821161;
  public static final int stringResource0746 = 2131821162;
  public static final int stringResource0747 = 2131821163;
  /**
   * The name steps from 0747 to 0749 and the value from 2131821163 to 2131821164, entry 0x026C,
   * 620.
   */
  public static final int stringResource0749 = 2131821164;
  public static final int stringResource0750 = 2131821165;
  public static final int stringResource0751 = 2131821166;
  public static final int stringResource0752 = 2131821167;
  public static final int stringResource0753 = 2131821168;
  public static final int stringResource0754 = 2131821169;
  public static final int stringResource0755 = 2131821170;
  public static final int stringResource0756 = 2131821171;
  public static final int stringResource0757 = 2131821172;
  public static final int stringResource0758 = 2131821173;
  public static final int stringResource0759 = 2131821174;
  public static final int stringResource0760 = 2131821175;
  public static final int stringResource0761 = 2131821176;
  public static final int stringResource0762 = 2131821177;
  public static final int stringResource0763 = 2131821178;
  public static final int stringResource0764 = 2131821179;
  public static final int stringResource0765 = 2131821180;
  public static final int stringResource0766 = 2131821181;
  /**
   * 0766 is followed by 0768 at 2131821182, entry 0x027E, 638, again one past the field above.
   */
  public static final int stringResource0768 = 2131821182;
  public static final int stringResource0769 = 2131821183;
  public static final int stringResource0770 = 2131821184;
  public static final int stringResource0771 = 2131821185;
  public static final int stringResource0772 = 2131821186;
  /**
   * The names leap ten steps from 0772 to 0782, while the value goes from 2131821186 to
   * 2131821187, entry 0x0283, 643. Every field from here on keeps the same rise of one per field.
   */
  public static final int stringResource0782 = 2131821187;
  public static final int stringResource0783 = 2131821188;
  public static final int stringResource0785 = 2131821189;
  public static final int stringResource0786 = 2131821190;
  public static final int stringResource0787 = 2131821191;
  public static final int stringResource0788 = 2131821192;
  public static final int stringResource0790 = 2131821193;
  public static final int stringResource0791 = 2131821194;
  public static final int stringResource0792 = 2131821195;
  public static final int stringResource0793 = 2131821196;
  public static final int stringResource0794 = 2131821197;
  public static final int stringResource0795 = 2131821198;
  public static final int stringResource0796 = 2131821199;
  public static final int stringResource0797 = 2131821200;
  public static final int stringResource0798 = 2131821201;
  public static final int stringResource0799 = 2131821202;
  /**
   * 0799 is followed by 0803 at 2131821203, entry 0x0293, 659.
   */
  public static final int stringResource0803 = 2131821203;
  public static final int stringResource0804 = 2131821204;
  public static final int stringResource0805 = 2131821205;
  public static final int stringResource0806 = 2131821206;
  public static final int stringResource0807 = 2131821207;
  public static final int stringResource0808 = 2131821208;
  public static final int stringResource0810 = 2131821209;
  public static final int stringResource0811 = 2131821210;
  public static final int stringResource0812 = 2131821211;
  public static final int stringResource0813 = 2131821212;
  public static final int stringResource0814 = 2131821213;
  public static final int stringResource0815 = 2131821214;
  public static final int stringResource0816 = 2131821215;
  public static final int stringResource0817 = 2131821216;
  /**
   * Ordering follows the names as text, not as numbers: 08171 sorts right after 0817 because 0817
   * is its prefix, so it takes 2131821217, entry 0x02A1, 673. The nine names 08171 to 08179 fill
   * 2131821217 to 2131821225 before 0818 appears.
   */
  public static final int stringResource08171 = 2131821217;
  public static final int stringResource08172 = 2131821218;
  public static final int stringResource08173 = 2131821219;
  public static final int stringResource08174 = 2131821220;
  public static final int stringResource08175 = 2131821221;
  public static final int stringResource08176 = 2131821222;
  public static final int stringResource08177 = 2131821223;
  public static final int stringResource08178 = 2131821224;
  public static final int stringResource08179 = 2131821225;
  /**
   * 0818 sits between 08179 and 08180, since a character-by-character comparison puts '7' before
   * '8' and a prefix before any longer name that starts with it. Its value, 2131821226, is entry
   * 0x02AA, 682, one past 08179 at 2131821225.
   */
  public static final int stringResource0818 = 2131821226;
  public static final int stringResource08180 = 2131821227;
  public static final int stringResource08181 = 2131821228;
  public static final int stringResource08182 = 2131821229;
  public static final int stringResource08183 = 2131821230;
  public static final int stringResource08184 = 2131821231;
  public static final int stringResource08185 = 2131821232;
  public static final int stringResource08186 = 2131821233;
  public static final int stringResource08187 = 2131821234;
  public static final int stringResource08188 = 2131821235;
  public static final int stringResource08189 = 2131821236;
  /**
   * By the same text ordering, 0819 follows 08189 and precedes 08190, and so takes 2131821237,
   * entry 0x02B5, 693.
   */
  public static final int stringResource0819 = 2131821237;
  public static final int stringResource08190 = 2131821238;
  public static final int stringResource08191 = 2131821239;
  /**
   * After 08191 at 2131821239, the four-digit names resume with 0820 at 2131821240, entry 0x02B8,
   * 696. The detour from 08171 through 08191 used 23 consecutive values, 2131821217 to 2131821239:
   * nine names 08171 to 08179, 0818, ten names 08180 to 08189, 0819, then 08190 and 08191.
   */
  public static final int stringResource0820 = 2131821240;
  public static final int stringResource0821 = 2131821241;
  public static final int stringResource0822 = 2131821242;
  public static final int stringResource0823 = 2131821243;
  public static final int stringResource0824 = 2131821244;
  public static final int stringResource0825 = 2131821245;
  public static final int stringResource0826 = 2131821246;
  public static final int stringResource0827 = 2131821247;
  public static final int stringResource0828 = 2131821248;
  public static final int stringResource0829 = 2131821249;
  public static final int stringResource0830 = 2131821250;
  public static final int stringResource0831 = 2131821251;
  public static final int stringResource0832 = 2131821252;
  public static final int stringResource0833 = 2131821253;
  public static final int stringResource0834 = 2131821254;
  public static final int stringResource0835 = 2131821255;
  /**
   * 0835 is followed by 0837, and the value moves by one, from 2131821255 to 2131821256, entry
   * 0x02C8, 712.
   */
  public static final int stringResource0837 = 2131821256;
  public static final int stringResource0838 = 2131821257;
  public static final int stringResource0839 = 2131821258;
  public static final int stringResource0840 = 2131821259;
  public static final int stringResource0841 = 2131821260;
  public static final int stringResource0842 = 2131821261;
  public static final int stringResource0843 = 2131821262;
  public static final int stringResource0844 = 2131821263;
  public static final int stringResource0845 = 2131821264;
  public static final int stringResource0846 = 2131821265;
  public static final int stringResource0847 = 2131821266;
  public static final int stringResource0848 = 2131821267;
  public static final int stringResource0849 = 2131821268;
  public static final int stringResource0850 = 2131821269;
  public static final int stringResource0851 = 2131821270;
  public static final int stringResource0852 = 2131821271;
  public static final int stringResource0853 = 2131821272;
  public static final int stringResource0854 = 2131821273;
  public static final int stringResource0855 = 2131821274;
  public static final int stringResource0856 = 2131821275;
  public static final int stringResource0857 = 2131821276;
  public static final int stringResource0858 = 2131821277;
  public static final int stringResource0859 = 2131821278;
  public static final int stringResource0860 = 2131821279;
  public static final int stringResource0861 = 2131821280;
  public static final int stringResource0862 = 2131821281;
  public static final int stringResource0863 = 2131821282;
  /**
   * 0863 is followed by 0865 at 2131821283, entry 0x02E3, 739.
   */
  public static final int stringResource0865 = 2131821283;
  public static final int stringResource0866 = 2131821284;
  public static final int stringResource0867 = 2131821285;
  public static final int stringResource0868 = 2131821286;
  public static final int stringResource0869 = 2131821287;
  public static final int stringResource0870 = 2131821288;
  public static final int stringResource0871 = 2131821289;
  public static final int stringResource0872 = 2131821290;
  public static final int stringResource0873 = 2131821291;
  public static final int stringResource0874 = 2131821292;
  public static final int stringResource0875 = 2131821293;
  public static final int stringResource0876 = 2131821294;
  public static final int stringResource0877 = 2131821295;
  public static final int stringResource0878 = 2131821296;
  public static final int stringResource0879 = 2131821297;
  public static final int stringResource0880 = 2131821298;
  public static final int stringResource0881 = 2131821299;
  public static final int stringResource0882 = 2131821300;
  public static final int stringResource0883 = 2131821301;
  public static final int stringResource0884 = 2131821302;
  public static final int stringResource0885 = 2131821303;
  public static final int stringResource0886 = 2131821304;
  public static final int stringResource0887 = 2131821305;
  public static final int stringResource0888 = 2131821306;
  public static final int stringResource0889 = 2131821307;
  public static final int stringResource0890 = 2131821308;
  public static final int stringResource0891 = 2131821309;
  public static final int stringResource0892 = 2131821310;
  public static final int stringResource0893 = 2131821311;
  /**
   * 2131821312 is 0x7F110300, entry 768, a second roll of the low entry byte from 0xFF to 0x00; as
   * before, the type byte stays 0x11. This is the 263rd field, and 2131821050 + 262 gives the same
   * number.
   */
  public static final int stringResource0894 = 2131821312;
  public static final int stringResource0895 = 2131821313;
  public static final int stringResource0896 = 2131821314;
  public static final int stringResource0897 = 2131821315;
  public static final int stringResource0898 = 2131821316;
  public static final int stringResource0899 = 2131821317;
  public static final int stringResource0900 = 2131821318;
  public static final int stringResource0901 = 2131821319;
  public static final int stringResource0902 = 2131821320;
  public static final int stringResource0903 = 2131821321;
  public static final int stringResource0904 = 2131821322;
  public static final int stringResource0905 = 2131821323;
  public static final int stringResource0906 = 2131821324;
  public static final int stringResource0907 = 2131821325;
  public static final int stringResource0908 = 2131821326;
  public static final int stringResource0909 = 2131821327;
  public static final int stringResource0910 = 2131821328;
  public static final int stringResource0911 = 2131821329;
  public static final int stringResource0912 = 2131821330;
  public static final int stringResource0913 = 2131821331;
  public static final int stringResource0914 = 2131821332;
  public static final int stringResource0915 = 2131821333;
  public static final int stringResource0916 = 2131821334;
  public static final int stringResource0917 = 2131821335;
  public static final int stringResource0918 = 2131821336;
  public static final int stringResource0919 = 2131821337;
  public static final int stringResource0920 = 2131821338;
  public static final int stringResource0921 = 2131821339;
  public static final int stringResource0922 = 2131821340;
  public static final int stringResource0923 = 2131821341;
  public static final int stringResource0924 = 2131821342;
  public static final int stringResource0925 = 2131821343;
  public static final int stringResource0926 = 2131821344;
  public static final int stringResource0927 = 2131821345;
  public static final int stringResource0928 = 2131821346;
  public static final int stringResource0929 = 2131821347;
  public static final int stringResource0930 = 2131821348;
  public static final int stringResource0931 = 2131821349;
  public static final int stringResource0932 = 2131821350;
  public static final int stringResource0933 = 2131821351;
  /**
   * 0933 is followed by 0935 at 2131821352, entry 0x0328, 808.
   */
  public static final int stringResource0935 = 2131821352;
  public static final int stringResource0936 = 2131821353;
  public static final int stringResource0937 = 2131821354;
  public static final int stringResource0938 = 2131821355;
  public static final int stringResource0939 = 2131821356;
  /**
   * 0939 is followed by 0941 at 2131821357, entry 0x032D, 813.
   */
  public static final int stringResource0941 = 2131821357;
  public static final int stringResource0942 = 2131821358;
  public static final int stringResource0943 = 2131821359;
  public static final int stringResource0944 = 2131821360;
  public static final int stringResource0945 = 2131821361;
  public static final int stringResource0946 = 2131821362;
  public static final int stringResource0947 = 2131821363;
  public static final int stringResource0948 = 2131821364;
  public static final int stringResource0949 = 2131821365;
  public static final int stringResource0950 = 2131821366;
  public static final int stringResource0951 = 2131821367;
  public static final int stringResource0952 = 2131821368;
  public static final int stringResource0953 = 2131821369;
  public static final int stringResource0954 = 2131821370;
  public static final int stringResource0955 = 2131821371;
  public static final int stringResource0956 = 2131821372;
  public static final int stringResource0957 = 2131821373;
  public static final int stringResource0958 = 2131821374;
  public static final int stringResource0959 = 2131821375;
  public static final int stringResource0960 = 2131821376;
  public static final int stringResource0961 = 2131821377;
  public static final int stringResource0962 = 2131821378;
  public static final int stringResource0963 = 2131821379;
  public static final int stringResource0964 = 2131821380;
  public static final int stringResource0965 = 2131821381;
  public static final int stringResource0966 = 2131821382;
  public static final int stringResource0967 = 2131821383;
  public static final int stringResource0968 = 2131821384;
  public static final int stringResource0969 = 2131821385;
  public static final int stringResource0970 = 2131821386;
  public static final int stringResource0971 = 2131821387;
  public static final int stringResource0972 = 2131821388;
  public static final int stringResource0973 = 2131821389;
  public static final int stringResource0974 = 2131821390;
  public static final int stringResource0975 = 2131821391;
  public static final int stringResource0976 = 2131821392;
  public static final int stringResource0977 = 2131821393;
  public static final int stringResource0978 = 2131821394;
  public static final int stringResource0979 = 2131821395;
  public static final int stringResource0980 = 2131821396;
  public static final int stringResource0981 = 2131821397;
  public static final int stringResource0982 = 2131821398;
  public static final int stringResource0983 = 2131821399;
  public static final int stringResource0984 = 2131821400;
  /**
   * 0985 is the last name with a leading zero and the 352nd field, at 2131821401, entry 0x0359,
   * 857. The 352 values from 2131821050 up to this one run without a gap.
   */
  public static final int stringResource0985 = 2131821401;
  /**
   * 1000001 comes after 0985 because '1' sorts after '0' as text, and it takes the next value,
   * 2131821402, entry 0x035A, 858. The 142 fields from here to the end carry seven- and
   * eight-digit names: 140 numbered 1000001 to 1000140, plus 10000911 and 10000950.
   */
  public static final int stringResource1000001 = 2131821402;
  public static final int stringResource1000002 = 2131821403;
  public static final int stringResource1000003 = 2131821404;
  public static final int stringResource1000004 = 2131821405;
  public static final int stringResource1000005 = 2131821406;
  public static final int stringResource1000006 = 2131821407;
  public static final int stringResource1000007 = 2131821408;
  public static final int stringResource1000008 = 2131821409;
  public static final int stringResource1000009 = 2131821410;
  public static final int stringResource1000010 = 2131821411;
  public static final int stringResource1000011 = 2131821412;
  public static final int stringResource1000012 = 2131821413;
  public static final int stringResource1000013 = 2131821414;
  public static final int stringResource1000014 = 2131821415;
  public static final int stringResource1000015 = 2131821416;
  public static final int stringResource1000016 = 2131821417;
  public static final int stringResource1000017 = 2131821418;
  public static final int stringResource1000018 = 2131821419;
  public static final int stringResource1000019 = 2131821420;
  public static final int stringResource1000020 = 2131821421;
  public static final int stringResource1000021 = 2131821422;
  public static final int stringResource1000022 = 2131821423;
  public static final int stringResource1000023 = 2131821424;
  public static final int stringResource1000024 = 2131821425;
  public static final int stringResource1000025 = 2131821426;
  public static final int stringResource1000026 = 2131821427;
  public static final int stringResource1000027 = 2131821428;
  public static final int stringResource1000028 = 2131821429;
  public static final int stringResource1000029 = 2131821430;
  public static final int stringResource1000030 = 2131821431;
  public static final int stringResource1000031 = 2131821432;
  public static final int stringResource1000032 = 2131821433;
  public static final int stringResource1000033 = 2131821434;
  public static final int stringResource1000034 = 2131821435;
  public static final int stringResource1000035 = 2131821436;
  public static final int stringResource1000036 = 2131821437;
  /**
   * 2131821438 is entry 0x037E, 894. Since no two fields share a value, no two names here resolve
   * to the same string entry through a Resources lookup.
   */
  public static final int stringResource1000037 = 2131821438;
  public static final int stringResource1000038 = 2131821439;
  public static final int stringResource1000039 = 2131821440;
  public static final int stringResource1000040 = 2131821441;
  public static final int stringResource1000041 = 2131821442;
  public static final int stringResource1000042 = 2131821443;
  public static final int stringResource1000043 = 2131821444;
  public static final int stringResource1000044 = 2131821445;
  public static final int stringResource1000045 = 2131821446;
  public static final int stringResource1000046 = 2131821447;
  public static final int stringResource1000047 = 2131821448;
  public static final int stringResource1000048 = 2131821449;
  public static final int stringResource1000049 = 2131821450;
  public static final int stringResource1000050 = 2131821451;
  public static final int stringResource1000051 = 2131821452;
  public static final int stringResource1000052 = 2131821453;
  public static final int stringResource1000053 = 2131821454;
  public static final int stringResource1000054 = 2131821455;
  public static final int stringResource1000055 = 2131821456;
  public static final int stringResource1000056 = 2131821457;
  public static final int stringResource1000057 = 2131821458;
  public static final int stringResource1000058 = 2131821459;
  public static final int stringResource1000059 = 2131821460;
  public static final int stringResource1000060 = 2131821461;
  public static final int stringResource1000061 = 2131821462;
  public static final int stringResource1000062 = 2131821463;
  public static final int stringResource1000063 = 2131821464;
  public static final int stringResource1000064 = 2131821465;
  public static final int stringResource1000065 = 2131821466;
  public static final int stringResource1000066 = 2131821467;
  /**
   * 2131821468 is entry 0x039C, 924, still inside the 0x11 type and the 0x7F package like every
   * field above it.
   */
  public static final int stringResource1000067 = 2131821468;
  public static final int stringResource1000068 = 2131821469;
  public static final int stringResource1000069 = 2131821470;
  public static final int stringResource1000070 = 2131821471;
  public static final int stringResource1000071 = 2131821472;
  public static final int stringResource1000072 = 2131821473;
  public static final int stringResource1000073 = 2131821474;
  public static final int stringResource1000074 = 2131821475;
  public static final int stringResource1000075 = 2131821476;
  public static final int stringResource1000076 = 2131821477;
  public static final int stringResource1000077 = 2131821478;
  public static final int stringResource1000078 = 2131821479;
  public static final int stringResource1000079 = 2131821480;
  public static final int stringResource1000080 = 2131821481;
  public static final int stringResource1000081 = 2131821482;
  public static final int stringResource1000082 = 2131821483;
  public static final int stringResource1000083 = 2131821484;
  public static final int stringResource1000084 = 2131821485;
  public static final int stringResource1000085 = 2131821486;
  public static final int stringResource1000086 = 2131821487;
  public static final int stringResource1000087 = 2131821488;
  public static final int stringResource1000088 = 2131821489;
  public static final int stringResource1000089 = 2131821490;
  public static final int stringResource1000090 = 2131821491;
  public static final int stringResource1000091 = 2131821492;
  /**
   * 10000911 lands between 1000091 and 1000092 for the same text-order reason as 08171: 1000091 is
   * its prefix, and its next character, '1', comes before the '2' of 1000092. It takes 2131821493,
   * entry 0x03B5, 949, and 1000092 follows at 2131821494.
   */
  public static final int stringResource10000911 = 2131821493;
  public static final int stringResource1000092 = 2131821494;
  public static final int stringResource1000093 = 2131821495;
  public static final int stringResource1000094 = 2131821496;
  public static final int stringResource1000095 = 2131821497;
  /**
   * 10000950 follows 1000095 at 2131821497 and precedes 1000096, taking 2131821498, entry 0x03BA,
   * 954. Because it sits in the middle of the run, 1000096 and every field after it are one value
   * higher than they would be without it.
   */
  public static final int stringResource10000950 = 2131821498;
  public static final int stringResource1000096 = 2131821499;
  public static final int stringResource1000097 = 2131821500;
  public static final int stringResource1000098 = 2131821501;
  public static final int stringResource1000099 = 2131821502;
  public static final int stringResource1000100 = 2131821503;
  public static final int stringResource1000101 = 2131821504;
  public static final int stringResource1000102 = 2131821505;
  public static final int stringResource1000103 = 2131821506;
  public static final int stringResource1000104 = 2131821507;
  public static final int stringResource1000105 = 2131821508;
  public static final int stringResource1000106 = 2131821509;
  public static final int stringResource1000107 = 2131821510;
  public static final int stringResource1000108 = 2131821511;
  /**
   * 2131821512 is entry 0x03C8, 968.
   */
  public static final int stringResource1000109 = 2131821512;
  public static final int stringResource1000110 = 2131821513;
  public static final int stringResource1000111 = 2131821514;
  public static final int stringResource1000112 = 2131821515;
  public static final int stringResource1000113 = 2131821516;
  public static final int stringResource1000114 = 2131821517;
  public static final int stringResource1000115 = 2131821518;
  public static final int stringResource1000116 = 2131821519;
  public static final int stringResource1000117 = 2131821520;
  public static final int stringResource1000118 = 2131821521;
  public static final int stringResource1000119 = 2131821522;
  /**
   * 2131821523 is entry 0x03D3, 979, twenty entries before the end of the run.
   */
  public static final int stringResource1000120 = 2131821523;
  public static final int stringResource1000121 = 2131821524;
  public static final int stringResource1000122 = 2131821525;
  public static final int stringResource1000123 = 2131821526;
  public static final int stringResource1000124 = 2131821527;
  public static final int stringResource1000125 = 2131821528;
  public static final int stringResource1000126 = 2131821529;
  public static final int stringResource1000127 = 2131821530;
  public static final int stringResource1000128 = 2131821531;
  public static final int stringResource1000129 = 2131821532;
  public static final int stringResource1000130 = 2131821533;
  public static final int stringResource1000131 = 2131821534;
  public static final int stringResource1000132 = 2131821535;
  public static final int stringResource1000133 = 2131821536;
  public static final int stringResource1000134 = 2131821537;
  public static final int stringResource1000135 = 2131821538;
  public static final int stringResource1000136 = 2131821539;
  public static final int stringResource1000137 = 2131821540;
  public static final int stringResource1000138 = 2131821541;
  public static final int stringResource1000139 = 2131821542;
  /**
   * Last field: 2131821543 is 0x7F1103E7, entry 999, so the run spans 999 - 506 + 1 = 494 entries.
   * A value edited by hand no longer matches the compiled resource table, so a lookup with it
   * would read a different string or fail with Resources.NotFoundException.
   */
  public static final int stringResource1000140 = 2131821543;
}
