/*
 * Declares 494 public static final int constants, one per name, and nothing else: no methods, no
 * mutable state and no required call order. Values rise by exactly one from 2131821050 at the
 * first field to 2131821543 at the last, in the order the fields are written, so every value is
 * distinct. Because each field is a constant expression of a primitive type, javac copies the
 * literal into any class that reads it. A caller compiled against this class keeps the number it
 * saw then, even if the value here later changes.
 */
package com.evmebex.widgets;

// Generated string resource id constants.
public final class R$string {
  /**
   * The lowest value in the table. Any other field's value minus 2131821050 gives its zero-based
   * position in declaration order. For example, stringId0611 is 2131821051, position 1, and
   * stringId1000140 is 2131821543, position 493, the last of 494.
   */
  public static final int stringId0610 = 2131821050;

  public static final int stringId0611 = 2131821051;

  public static final int stringId0612 = 2131821052;

  public static final int stringId0613 = 2131821053;

  public static final int stringId0614 = 2131821054;

  public static final int stringId0615 = 2131821055;

  public static final int stringId0616 = 2131821056;

  public static final int stringId0617 = 2131821057;

  /**
   * The names skip stringId0618, but the values do not skip. stringId0617 is 2131821057 and this
   * field is 2131821058. The digits in a name therefore cannot be used to compute its value. A
   * lookup must use the field itself or the position rule above.
   */
  public static final int stringId0619 = 2131821058;

  /**
   * Same pattern as the previous field. The names jump from stringId0619 to stringId0622, but the
   * value only goes up by one, from 2131821058 to 2131821059. The numbering in the names and the
   * numbering in the values are independent sequences.
   */
  public static final int stringId0622 = 2131821059;

  public static final int stringId0623 = 2131821060;

  public static final int stringId0625 = 2131821061;

  public static final int stringId0626 = 2131821062;

  public static final int stringId0627 = 2131821063;

  public static final int stringId0628 = 2131821064;

  public static final int stringId0629 = 2131821065;

  public static final int stringId0630 = 2131821066;

  public static final int stringId0631 = 2131821067;

  public static final int stringId0632 = 2131821068;

  public static final int stringId0633 = 2131821069;

  public static final int stringId0634 = 2131821070;

  public static final int stringId0635 = 2131821071;

  public static final int stringId0636 = 2131821072;

  public static final int stringId0637 = 2131821073;

  public static final int stringId0638 = 2131821074;

  public static final int stringId0639 = 2131821075;

  public static final int stringId0640 = 2131821076;

  public static final int stringId0641 = 2131821077;

  public static final int stringId0642 = 2131821078;

  public static final int stringId0643 = 2131821079;

  public static final int stringId0644 = 2131821080;

  public static final int stringId0645 = 2131821081;

  public static final int stringId0646 = 2131821082;

  /**
   * The names jump from stringId0646 (2131821082) to stringId0649, and this field takes the next
   * value, 2131821083. Adding a new field between two existing ones without renumbering everything
   * after it would break the one-step rule that the rest of the table keeps.
   */
  public static final int stringId0649 = 2131821083;

  public static final int stringId0650 = 2131821084;

  public static final int stringId0651 = 2131821085;

  public static final int stringId0653 = 2131821086;

  public static final int stringId0654 = 2131821087;

  public static final int stringId0655 = 2131821088;

  public static final int stringId0656 = 2131821089;

  public static final int stringId0657 = 2131821090;

  public static final int stringId0658 = 2131821091;

  public static final int stringId0659 = 2131821092;

  public static final int stringId0660 = 2131821093;

  public static final int stringId0661 = 2131821094;

  public static final int stringId0662 = 2131821095;

  public static final int stringId0663 = 2131821096;

  public static final int stringId0664 = 2131821097;

  public static final int stringId0665 = 2131821098;

  public static final int stringId0666 = 2131821099;

  public static final int stringId0667 = 2131821100;

  public static final int stringId0668 = 2131821101;

  public static final int stringId0669 = 2131821102;

  public static final int stringId0670 = 2131821103;

  public static final int stringId0671 = 2131821104;

  public static final int stringId0672 = 2131821105;

  /**
   * The names jump from stringId0672 to stringId0678 while the value goes from 2131821105 to
   * 2131821106. Gaps in the names never leave unused values anywhere in this table.
   */
  public static final int stringId0678 = 2131821106;

  public static final int stringId0679 = 2131821107;

  public static final int stringId0682 = 2131821108;

  public static final int stringId0684 = 2131821109;

  public static final int stringId0685 = 2131821110;

  public static final int stringId0687 = 2131821111;

  public static final int stringId0688 = 2131821112;

  public static final int stringId0691 = 2131821113;

  public static final int stringId0692 = 2131821114;

  public static final int stringId0694 = 2131821115;

  public static final int stringId0695 = 2131821116;

  public static final int stringId0696 = 2131821117;

  public static final int stringId0697 = 2131821118;

  public static final int stringId0699 = 2131821119;

  public static final int stringId0703 = 2131821120;

  public static final int stringId0705 = 2131821121;

  public static final int stringId0706 = 2131821122;

  public static final int stringId0707 = 2131821123;

  public static final int stringId0708 = 2131821124;

  public static final int stringId0709 = 2131821125;

  public static final int stringId0710 = 2131821126;

  public static final int stringId0711 = 2131821127;

  public static final int stringId0712 = 2131821128;

  public static final int stringId0713 = 2131821129;

  public static final int stringId0714 = 2131821130;

  public static final int stringId0715 = 2131821131;

  public static final int stringId0716 = 2131821132;

  public static final int stringId0717 = 2131821133;

  public static final int stringId0718 = 2131821134;

  public static final int stringId0719 = 2131821135;

  public static final int stringId0720 = 2131821136;

  public static final int stringId0721 = 2131821137;

  public static final int stringId0722 = 2131821138;

  public static final int stringId0723 = 2131821139;

  public static final int stringId0724 = 2131821140;

  public static final int stringId0725 = 2131821141;

  public static final int stringId0726 = 2131821142;

  public static final int stringId0727 = 2131821143;

  public static final int stringId0728 = 2131821144;

  public static final int stringId0729 = 2131821145;

  public static final int stringId0730 = 2131821146;

  public static final int stringId0731 = 2131821147;

  public static final int stringId0732 = 2131821148;

  public static final int stringId0733 = 2131821149;

  public static final int stringId0734 = 2131821150;

  public static final int stringId0735 = 2131821151;

  public static final int stringId0736 = 2131821152;

  public static final int stringId0737 = 2131821153;

  public static final int stringId0738 = 2131821154;

  public static final int stringId0739 = 2131821155;

  public static final int stringId0740 = 2131821156;

  public static final int stringId0741 = 2131821157;

  public static final int stringId0742 = 2131821158;

  public static final int stringId0743 = 2131821159;

  public static final int stringId0744 = 2131821160;

  public static final int stringId0745 = 2131821161;

  public static final int stringId0746 = 2131821162;

  public static final int stringId0747 = 2131821163;

  public static final int stringId0749 = 2131821164;

  public static final int stringId0750 = 2131821165;

  public static final int stringId0751 = 2131821166;

  public static final int stringId0752 = 2131821167;

  public static final int stringId0753 = 2131821168;

  public static final int stringId0754 = 2131821169;

  public static final int stringId0755 = 2131821170;

  public static final int stringId0756 = 2131821171;

  public static final int stringId0757 = 2131821172;

  public static final int stringId0758 = 2131821173;

  public static final int stringId0759 = 2131821174;

  public static final int stringId0760 = 2131821175;

  public static final int stringId0761 = 2131821176;

  public static final int stringId0762 = 2131821177;

  public static final int stringId0763 = 2131821178;

  public static final int stringId0764 = 2131821179;

  public static final int stringId0765 = 2131821180;

  public static final int stringId0766 = 2131821181;

  public static final int stringId0768 = 2131821182;

  public static final int stringId0769 = 2131821183;

  public static final int stringId0770 = 2131821184;

  public static final int stringId0771 = 2131821185;

  public static final int stringId0772 = 2131821186;

  /**
   * This is the widest gap among the four-digit names: stringId0772 (2131821186) is followed by
   * stringId0782 (2131821187). Nine names are absent, yet the value still rises by just one.
   */
  public static final int stringId0782 = 2131821187;

  public static final int stringId0783 = 2131821188;

  public static final int stringId0785 = 2131821189;

  public static final int stringId0786 = 2131821190;

  public static final int stringId0787 = 2131821191;

  public static final int stringId0788 = 2131821192;

  public static final int stringId0790 = 2131821193;

  public static final int stringId0791 = 2131821194;

  public static final int stringId0792 = 2131821195;

  public static final int stringId0793 = 2131821196;

  public static final int stringId0794 = 2131821197;

  public static final int stringId0795 = 2131821198;

  public static final int stringId0796 = 2131821199;

  public static final int stringId0797 = 2131821200;

  public static final int stringId0798 = 2131821201;

  public static final int stringId0799 = 2131821202;

  public static final int stringId0803 = 2131821203;

  public static final int stringId0804 = 2131821204;

  public static final int stringId0805 = 2131821205;

  public static final int stringId0806 = 2131821206;

  public static final int stringId0807 = 2131821207;

  public static final int stringId0808 = 2131821208;

  public static final int stringId0810 = 2131821209;

  public static final int stringId0811 = 2131821210;

  public static final int stringId0812 = 2131821211;

  public static final int stringId0813 = 2131821212;

  public static final int stringId0814 = 2131821213;

  public static final int stringId0815 = 2131821214;

  public static final int stringId0816 = 2131821215;

  public static final int stringId0817 = 2131821216;

  /**
   * Ordering here follows the names compared as text, not as numbers. stringId0817 (2131821216)
   * sorts before stringId08171 because it is a prefix of it, so this field gets 2131821217.
   * stringId0818 then comes only after stringId08179, because the character after "081" in both is
   * compared first.
   */
  public static final int stringId08171 = 2131821217;

  public static final int stringId08172 = 2131821218;

  public static final int stringId08173 = 2131821219;

  public static final int stringId08174 = 2131821220;

  public static final int stringId08175 = 2131821221;

  public static final int stringId08176 = 2131821222;

  public static final int stringId08177 = 2131821223;

  public static final int stringId08178 = 2131821224;

  public static final int stringId08179 = 2131821225;

  /**
   * This field sits after stringId08179 (2131821225) and before stringId08180, taking 2131821226.
   * Under numeric ordering, stringId0818 would have followed stringId0817 directly. The text
   * ordering is what places the nine five-digit names in between.
   */
  public static final int stringId0818 = 2131821226;

  /**
   * The five-digit run resumes here. stringId08180 through stringId08189 take 2131821227 through
   * 2131821236. Anyone adding a name to this section must follow the text ordering to find where
   * it belongs.
   */
  public static final int stringId08180 = 2131821227;

  public static final int stringId08181 = 2131821228;

  public static final int stringId08182 = 2131821229;

  public static final int stringId08183 = 2131821230;

  public static final int stringId08184 = 2131821231;

  public static final int stringId08185 = 2131821232;

  public static final int stringId08186 = 2131821233;

  public static final int stringId08187 = 2131821234;

  public static final int stringId08188 = 2131821235;

  public static final int stringId08189 = 2131821236;

  /**
   * The text-ordering rule applies again. stringId0819 follows stringId08189 (2131821236) and
   * takes 2131821237. The two remaining five-digit names, stringId08190 and stringId08191, come
   * after it at 2131821238 and 2131821239.
   */
  public static final int stringId0819 = 2131821237;

  public static final int stringId08190 = 2131821238;

  public static final int stringId08191 = 2131821239;

  /**
   * Back to four-digit names with consecutive values. stringId0820 is 2131821240, the value
   * directly after stringId08191. Later short gaps in the names, such as the missing stringId0836,
   * stringId0864, stringId0934 and stringId0940, again leave no gap in the values.
   */
  public static final int stringId0820 = 2131821240;

  public static final int stringId0821 = 2131821241;

  public static final int stringId0822 = 2131821242;

  public static final int stringId0823 = 2131821243;

  public static final int stringId0824 = 2131821244;

  public static final int stringId0825 = 2131821245;

  public static final int stringId0826 = 2131821246;

  public static final int stringId0827 = 2131821247;

  public static final int stringId0828 = 2131821248;

  public static final int stringId0829 = 2131821249;

  public static final int stringId0830 = 2131821250;

  public static final int stringId0831 = 2131821251;

  public static final int stringId0832 = 2131821252;

  public static final int stringId0833 = 2131821253;

  public static final int stringId0834 = 2131821254;

  public static final int stringId0835 = 2131821255;

  /**
   * stringId0835 (2131821255) is followed by this field at 2131821256. The missing stringId0836
   * has no value set aside for it.
   */
  public static final int stringId0837 = 2131821256;

  public static final int stringId0838 = 2131821257;

  public static final int stringId0839 = 2131821258;

  public static final int stringId0840 = 2131821259;

  public static final int stringId0841 = 2131821260;

  public static final int stringId0842 = 2131821261;

  public static final int stringId0843 = 2131821262;

  public static final int stringId0844 = 2131821263;

  public static final int stringId0845 = 2131821264;

  public static final int stringId0846 = 2131821265;

  public static final int stringId0847 = 2131821266;

  public static final int stringId0848 = 2131821267;

  public static final int stringId0849 = 2131821268;

  public static final int stringId0850 = 2131821269;

  public static final int stringId0851 = 2131821270;

  public static final int stringId0852 = 2131821271;

  public static final int stringId0853 = 2131821272;

  public static final int stringId0854 = 2131821273;

  public static final int stringId0855 = 2131821274;

  public static final int stringId0856 = 2131821275;

  public static final int stringId0857 = 2131821276;

  public static final int stringId0858 = 2131821277;

  public static final int stringId0859 = 2131821278;

  public static final int stringId0860 = 2131821279;

  public static final int stringId0861 = 2131821280;

  public static final int stringId0862 = 2131821281;

  public static final int stringId0863 = 2131821282;

  public static final int stringId0865 = 2131821283;

  public static final int stringId0866 = 2131821284;

  public static final int stringId0867 = 2131821285;

  public static final int stringId0868 = 2131821286;

  public static final int stringId0869 = 2131821287;

  public static final int stringId0870 = 2131821288;

  public static final int stringId0871 = 2131821289;

  public static final int stringId0872 = 2131821290;

  public static final int stringId0873 = 2131821291;

  public static final int stringId0874 = 2131821292;

  public static final int stringId0875 = 2131821293;

  public static final int stringId0876 = 2131821294;

  public static final int stringId0877 = 2131821295;

  public static final int stringId0878 = 2131821296;

  public static final int stringId0879 = 2131821297;

  public static final int stringId0880 = 2131821298;

  public static final int stringId0881 = 2131821299;

  public static final int stringId0882 = 2131821300;

  public static final int stringId0883 = 2131821301;

  public static final int stringId0884 = 2131821302;

  public static final int stringId0885 = 2131821303;

  public static final int stringId0886 = 2131821304;

  public static final int stringId0887 = 2131821305;

  public static final int stringId0888 = 2131821306;

  public static final int stringId0889 = 2131821307;

  public static final int stringId0890 = 2131821308;

  public static final int stringId0891 = 2131821309;

  public static final int stringId0892 = 2131821310;

  public static final int stringId0893 = 2131821311;

  public static final int stringId0894 = 2131821312;

  public static final int stringId0895 = 2131821313;

  public static final int stringId0896 = 2131821314;

  public static final int stringId0897 = 2131821315;

  public static final int stringId0898 = 2131821316;

  public static final int stringId0899 = 2131821317;

  public static final int stringId0900 = 2131821318;

  public static final int stringId0901 = 2131821319;

  public static final int stringId0902 = 2131821320;

  public static final int stringId0903 = 2131821321;

  public static final int stringId0904 = 2131821322;

  public static final int stringId0905 = 2131821323;

  public static final int stringId0906 = 2131821324;

  public static final int stringId0907 = 2131821325;

  public static final int stringId0908 = 2131821326;

  public static final int stringId0909 = 2131821327;

  public static final int stringId0910 = 2131821328;

  public static final int stringId0911 = 2131821329;

  public static final int stringId0912 = 2131821330;

  public static final int stringId0913 = 2131821331;

  public static final int stringId0914 = 2131821332;

  public static final int stringId0915 = 2131821333;

  public static final int stringId0916 = 2131821334;

  public static final int stringId0917 = 2131821335;

  public static final int stringId0918 = 2131821336;

  public static final int stringId0919 = 2131821337;

  public static final int stringId0920 = 2131821338;

  public static final int stringId0921 = 2131821339;

  public static final int stringId0922 = 2131821340;

  public static final int stringId0923 = 2131821341;

  public static final int stringId0924 = 2131821342;

  public static final int stringId0925 = 2131821343;

  public static final int stringId0926 = 2131821344;

  public static final int stringId0927 = 2131821345;

  public static final int stringId0928 = 2131821346;

  public static final int stringId0929 = 2131821347;

  public static final int stringId0930 = 2131821348;

  public static final int stringId0931 = 2131821349;

  public static final int stringId0932 = 2131821350;

  public static final int stringId0933 = 2131821351;

  /**
   * stringId0933 (2131821351) is followed by stringId0935 at 2131821352, and a few fields later
   * stringId0939 is followed by stringId0941. Both gaps in the names leave the values unbroken.
   */
  public static final int stringId0935 = 2131821352;

  public static final int stringId0936 = 2131821353;

  public static final int stringId0937 = 2131821354;

  public static final int stringId0938 = 2131821355;

  public static final int stringId0939 = 2131821356;

  public static final int stringId0941 = 2131821357;

  public static final int stringId0942 = 2131821358;

  public static final int stringId0943 = 2131821359;

  public static final int stringId0944 = 2131821360;

  public static final int stringId0945 = 2131821361;

  public static final int stringId0946 = 2131821362;

  public static final int stringId0947 = 2131821363;

  public static final int stringId0948 = 2131821364;

  public static final int stringId0949 = 2131821365;

  public static final int stringId0950 = 2131821366;

  public static final int stringId0951 = 2131821367;

  public static final int stringId0952 = 2131821368;

  public static final int stringId0953 = 2131821369;

  public static final int stringId0954 = 2131821370;

  public static final int stringId0955 = 2131821371;

  public static final int stringId0956 = 2131821372;

  public static final int stringId0957 = 2131821373;

  public static final int stringId0958 = 2131821374;

  public static final int stringId0959 = 2131821375;

  public static final int stringId0960 = 2131821376;

  public static final int stringId0961 = 2131821377;

  public static final int stringId0962 = 2131821378;

  public static final int stringId0963 = 2131821379;

  public static final int stringId0964 = 2131821380;

  public static final int stringId0965 = 2131821381;

  public static final int stringId0966 = 2131821382;

  public static final int stringId0967 = 2131821383;

  public static final int stringId0968 = 2131821384;

  public static final int stringId0969 = 2131821385;

  public static final int stringId0970 = 2131821386;

  public static final int stringId0971 = 2131821387;

  public static final int stringId0972 = 2131821388;

  public static final int stringId0973 = 2131821389;

  public static final int stringId0974 = 2131821390;

  public static final int stringId0975 = 2131821391;

  public static final int stringId0976 = 2131821392;

  public static final int stringId0977 = 2131821393;

  public static final int stringId0978 = 2131821394;

  public static final int stringId0979 = 2131821395;

  public static final int stringId0980 = 2131821396;

  public static final int stringId0981 = 2131821397;

  public static final int stringId0982 = 2131821398;

  public static final int stringId0983 = 2131821399;

  public static final int stringId0984 = 2131821400;

  /**
   * stringId0985, at 2131821401, is the last of the four- and five-digit names. Its position is
   * 351, counting from zero at stringId0610.
   */
  public static final int stringId0985 = 2131821401;

  /**
   * The names switch here to a seven-digit form starting at stringId1000001. The value stays in
   * step at 2131821402, position 352. Because "0" sorts before "1" as text, every stringId0… name
   * precedes every stringId1… name, which matches the declaration order.
   */
  public static final int stringId1000001 = 2131821402;

  /**
   * From here, the seven-digit names mostly go up by one in step with the values: stringId1000002
   * is 2131821403, stringId1000003 is 2131821404, and so on. The two eight-digit names further
   * down are the only places where this pattern pauses.
   */
  public static final int stringId1000002 = 2131821403;

  public static final int stringId1000003 = 2131821404;

  public static final int stringId1000004 = 2131821405;

  public static final int stringId1000005 = 2131821406;

  public static final int stringId1000006 = 2131821407;

  public static final int stringId1000007 = 2131821408;

  public static final int stringId1000008 = 2131821409;

  public static final int stringId1000009 = 2131821410;

  public static final int stringId1000010 = 2131821411;

  public static final int stringId1000011 = 2131821412;

  public static final int stringId1000012 = 2131821413;

  public static final int stringId1000013 = 2131821414;

  public static final int stringId1000014 = 2131821415;

  public static final int stringId1000015 = 2131821416;

  public static final int stringId1000016 = 2131821417;

  public static final int stringId1000017 = 2131821418;

  public static final int stringId1000018 = 2131821419;

  public static final int stringId1000019 = 2131821420;

  public static final int stringId1000020 = 2131821421;

  public static final int stringId1000021 = 2131821422;

  public static final int stringId1000022 = 2131821423;

  public static final int stringId1000023 = 2131821424;

  public static final int stringId1000024 = 2131821425;

  public static final int stringId1000025 = 2131821426;

  public static final int stringId1000026 = 2131821427;

  public static final int stringId1000027 = 2131821428;

  public static final int stringId1000028 = 2131821429;

  public static final int stringId1000029 = 2131821430;

  public static final int stringId1000030 = 2131821431;

  public static final int stringId1000031 = 2131821432;

  public static final int stringId1000032 = 2131821433;

  public static final int stringId1000033 = 2131821434;

  public static final int stringId1000034 = 2131821435;

  public static final int stringId1000035 = 2131821436;

  public static final int stringId1000036 = 2131821437;

  public static final int stringId1000037 = 2131821438;

  public static final int stringId1000038 = 2131821439;

  public static final int stringId1000039 = 2131821440;

  public static final int stringId1000040 = 2131821441;

  public static final int stringId1000041 = 2131821442;

  public static final int stringId1000042 = 2131821443;

  public static final int stringId1000043 = 2131821444;

  public static final int stringId1000044 = 2131821445;

  public static final int stringId1000045 = 2131821446;

  public static final int stringId1000046 = 2131821447;

  public static final int stringId1000047 = 2131821448;

  public static final int stringId1000048 = 2131821449;

  public static final int stringId1000049 = 2131821450;

  public static final int stringId1000050 = 2131821451;

  public static final int stringId1000051 = 2131821452;

  public static final int stringId1000052 = 2131821453;

  public static final int stringId1000053 = 2131821454;

  public static final int stringId1000054 = 2131821455;

  public static final int stringId1000055 = 2131821456;

  public static final int stringId1000056 = 2131821457;

  public static final int stringId1000057 = 2131821458;

  public static final int stringId1000058 = 2131821459;

  public static final int stringId1000059 = 2131821460;

  public static final int stringId1000060 = 2131821461;

  public static final int stringId1000061 = 2131821462;

  public static final int stringId1000062 = 2131821463;

  public static final int stringId1000063 = 2131821464;

  public static final int stringId1000064 = 2131821465;

  public static final int stringId1000065 = 2131821466;

  public static final int stringId1000066 = 2131821467;

  public static final int stringId1000067 = 2131821468;

  public static final int stringId1000068 = 2131821469;

  public static final int stringId1000069 = 2131821470;

  public static final int stringId1000070 = 2131821471;

  public static final int stringId1000071 = 2131821472;

  public static final int stringId1000072 = 2131821473;

  public static final int stringId1000073 = 2131821474;

  public static final int stringId1000074 = 2131821475;

  public static final int stringId1000075 = 2131821476;

  public static final int stringId1000076 = 2131821477;

  public static final int stringId1000077 = 2131821478;

  public static final int stringId1000078 = 2131821479;

  public static final int stringId1000079 = 2131821480;

  public static final int stringId1000080 = 2131821481;

  public static final int stringId1000081 = 2131821482;

  public static final int stringId1000082 = 2131821483;

  public static final int stringId1000083 = 2131821484;

  public static final int stringId1000084 = 2131821485;

  public static final int stringId1000085 = 2131821486;

  public static final int stringId1000086 = 2131821487;

  public static final int stringId1000087 = 2131821488;

  public static final int stringId1000088 = 2131821489;

  public static final int stringId1000089 = 2131821490;

  public static final int stringId1000090 = 2131821491;

  /**
   * stringId1000091 is 2131821492. The next field is an eight-digit name that has this one as a
   * prefix.
   */
  public static final int stringId1000091 = 2131821492;

  /**
   * stringId10000911 sorts after its prefix stringId1000091 and before stringId1000092. So it
   * takes 2131821493, and every later seven-digit name is one value higher than its number alone
   * would suggest.
   */
  public static final int stringId10000911 = 2131821493;

  /**
   * stringId1000092 is 2131821494 rather than 2131821493, because stringId10000911 took that value
   * just before it.
   */
  public static final int stringId1000092 = 2131821494;

  public static final int stringId1000093 = 2131821495;

  public static final int stringId1000094 = 2131821496;

  public static final int stringId1000095 = 2131821497;

  /**
   * The same prefix rule applies again. stringId10000950 follows stringId1000095 (2131821497) and
   * takes 2131821498. stringId1000096 therefore lands on 2131821499.
   */
  public static final int stringId10000950 = 2131821498;

  /**
   * From stringId1000096 onward, each seven-digit name's value is two higher than the run before
   * the first eight-digit name would predict. That offset comes from stringId10000911 and
   * stringId10000950.
   */
  public static final int stringId1000096 = 2131821499;

  public static final int stringId1000097 = 2131821500;

  public static final int stringId1000098 = 2131821501;

  public static final int stringId1000099 = 2131821502;

  /**
   * stringId1000100 is 2131821503. The run continues one step per field, with no further gaps in
   * either names or values, up to the end of the class.
   */
  public static final int stringId1000100 = 2131821503;

  public static final int stringId1000101 = 2131821504;

  public static final int stringId1000102 = 2131821505;

  public static final int stringId1000103 = 2131821506;

  public static final int stringId1000104 = 2131821507;

  public static final int stringId1000105 = 2131821508;

  public static final int stringId1000106 = 2131821509;

  public static final int stringId1000107 = 2131821510;

  public static final int stringId1000108 = 2131821511;

  public static final int stringId1000109 = 2131821512;

  public static final int stringId1000110 = 2131821513;

  public static final int stringId1000111 = 2131821514;

  public static final int stringId1000112 = 2131821515;

  public static final int stringId1000113 = 2131821516;

  public static final int stringId1000114 = 2131821517;

  public static final int stringId1000115 = 2131821518;

  public static final int stringId1000116 = 2131821519;

  public static final int stringId1000117 = 2131821520;

  public static final int stringId1000118 = 2131821521;

  public static final int stringId1000119 = 2131821522;

  public static final int stringId1000120 = 2131821523;

  public static final int stringId1000121 = 2131821524;

  public static final int stringId1000122 = 2131821525;

  public static final int stringId1000123 = 2131821526;

  public static final int stringId1000124 = 2131821527;

  public static final int stringId1000125 = 2131821528;

  public static final int stringId1000126 = 2131821529;

  public static final int stringId1000127 = 2131821530;

  public static final int stringId1000128 = 2131821531;

  public static final int stringId1000129 = 2131821532;

  public static final int stringId1000130 = 2131821533;

  public static final int stringId1000131 = 2131821534;

  public static final int stringId1000132 = 2131821535;

  public static final int stringId1000133 = 2131821536;

  public static final int stringId1000134 = 2131821537;

  public static final int stringId1000135 = 2131821538;

  public static final int stringId1000136 = 2131821539;

  public static final int stringId1000137 = 2131821540;

  public static final int stringId1000138 = 2131821541;

  public static final int stringId1000139 = 2131821542;

  /**
   * The highest value in the table, 2131821543, is exactly 493 above stringId0610. This confirms
   * that all 494 fields are contiguous with no value reused. Code compiled against this class
   * holds these literals directly, so changing or renumbering any field requires recompiling every
   * class that refers to it.
   */
  public static final int stringId1000140 = 2131821543;
}
