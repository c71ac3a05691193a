/*
 * Binds each constant name to one fixed int string-resource id, so other code can pass a name
 * wherever an id is needed. The class holds only public static final int fields, with no methods
 * and no state that changes at run time. Every value has 0x7f11 as its upper 16 bits. The lower 16
 * bits rise by one from each field to the next in declaration order, from 0x020a at a_0630 to
 * 0x0407 at a_1000172, a span of 510 ids. Fields are laid out in the text order of their names, so
 * declaration order and id order agree.
 */
package com.evmebex.voice;

/**
 * String resource identifier constants, one after another, each bound to a
 * fixed resource id.
 */
public final class R$string {
	/**
	 * Each value is a compile-time constant, so javac copies the number into every class that
	 * reads it instead of reading this field at run time. Changing a value here has no effect on
	 * already-compiled callers until they are rebuilt, and any caller left stale keeps asking for
	 * the old id.
	 */
	public static final int a_0630 = 0x7f11020a;
	/**
	 * Ids often show up as plain decimal ints when printed. The upper half 0x7f110000 is
	 * 2131820544, so a_0630 is 2131821066 and a_0631 here is 2131821067. The top byte 0x7f is
	 * below 0x80, so the sign bit is clear and every value in the class is a positive int.
	 */
	public static final int a_0631 = 0x7f11020b;
	public static final int a_0632 = 0x7f11020c;
	public static final int a_0633 = 0x7f11020d;
	public static final int a_0634 = 0x7f11020e;
	/**
	 * Because these are compile-time constants, they are legal as case labels in a switch on an
	 * int id. The compiler rejects two labels with equal values, and each field here holds a
	 * different value, so a switch may list any set of them without a clash.
	 */
	public static final int a_0635 = 0x7f11020f;
	public static final int a_0636 = 0x7f110210;
	public static final int a_0637 = 0x7f110211;
	public static final int a_0638 = 0x7f110212;
	public static final int a_0639 = 0x7f110213;
	public static final int a_0640 = 0x7f110214;
	/**
	 * A field's position among the declarations is its lower 16 bits minus 0x020a. For a_0641 that
	 * is 0x0215 minus 0x020a, which is 11, so eleven fields (a_0630 through a_0640) come before
	 * it.
	 */
	public static final int a_0641 = 0x7f110215;
	public static final int a_0642 = 0x7f110216;
	public static final int a_0643 = 0x7f110217;
	public static final int a_0644 = 0x7f110218;
	public static final int a_0645 = 0x7f110219;
	public static final int a_0646 = 0x7f11021a;
	/**
	 * Gaps in the numeric part of the names do not leave gaps in the ids. a_0646 is 0x7f11021a and
	 * the next field, a_0649, is 0x7f11021b, even though 0647 and 0648 do not appear. Never infer
	 * an id from the digits of a name; read the value here.
	 */
	public static final int a_0649 = 0x7f11021b;
	public static final int a_0650 = 0x7f11021c;
	public static final int a_0651 = 0x7f11021d;
	/**
	 * The name a_0652 is absent, so working out an id as a_0630's id plus (name number minus 630)
	 * already goes wrong here. For a_0653 that gives 0x7f110221, which is a_0656's id, while
	 * a_0653 actually holds 0x7f11021e.
	 */
	public static final int a_0653 = 0x7f11021e;
	public static final int a_0654 = 0x7f11021f;
	public static final int a_0655 = 0x7f110220;
	public static final int a_0656 = 0x7f110221;
	public static final int a_0657 = 0x7f110222;
	public static final int a_0658 = 0x7f110223;
	public static final int a_0659 = 0x7f110224;
	public static final int a_0660 = 0x7f110225;
	public static final int a_0661 = 0x7f110226;
	public static final int a_0662 = 0x7f110227;
	public static final int a_0663 = 0x7f110228;
	public static final int a_0664 = 0x7f110229;
	public static final int a_0665 = 0x7f11022a;
	public static final int a_0666 = 0x7f11022b;
	public static final int a_0667 = 0x7f11022c;
	public static final int a_0668 = 0x7f11022d;
	public static final int a_0669 = 0x7f11022e;
	public static final int a_0670 = 0x7f11022f;
	public static final int a_0671 = 0x7f110230;
	public static final int a_0672 = 0x7f110231;
	/**
	 * The same holds across larger jumps in the names. a_0672 is 0x7f110231 and a_0678 is
	 * 0x7f110232. Likewise, a_0772 (0x7f110282) is followed directly by a_0782 (0x7f110283).
	 */
	public static final int a_0678 = 0x7f110232;
	public static final int a_0679 = 0x7f110233;
	/**
	 * Several single names are skipped close together: 0680, 0681, 0683, 0686, 0689, 0690, 0693
	 * and 0698. Each skip leaves the ids unbroken; for example, a_0679 at 0x7f110233 is followed
	 * by a_0682 at 0x7f110234.
	 */
	public static final int a_0682 = 0x7f110234;
	public static final int a_0684 = 0x7f110235;
	public static final int a_0685 = 0x7f110236;
	public static final int a_0687 = 0x7f110237;
	public static final int a_0688 = 0x7f110238;
	public static final int a_0691 = 0x7f110239;
	public static final int a_0692 = 0x7f11023a;
	public static final int a_0694 = 0x7f11023b;
	public static final int a_0695 = 0x7f11023c;
	public static final int a_0696 = 0x7f11023d;
	public static final int a_0697 = 0x7f11023e;
	public static final int a_0699 = 0x7f11023f;
	/**
	 * From a_0699 to a_0703 the lower half steps from 0x023f to 0x0240. The low hex digit wraps
	 * from f to 0 and carries into the next digit, which is still an increase of exactly one (575
	 * to 576).
	 */
	public static final int a_0703 = 0x7f110240;
	public static final int a_0705 = 0x7f110241;
	public static final int a_0706 = 0x7f110242;
	public static final int a_0707 = 0x7f110243;
	public static final int a_0708 = 0x7f110244;
	public static final int a_0709 = 0x7f110245;
	public static final int a_0710 = 0x7f110246;
	public static final int a_0711 = 0x7f110247;
	public static final int a_0712 = 0x7f110248;
	public static final int a_0713 = 0x7f110249;
	public static final int a_0714 = 0x7f11024a;
	public static final int a_0715 = 0x7f11024b;
	public static final int a_0716 = 0x7f11024c;
	public static final int a_0717 = 0x7f11024d;
	public static final int a_0718 = 0x7f11024e;
	public static final int a_0719 = 0x7f11024f;
	public static final int a_0720 = 0x7f110250;
	public static final int a_0721 = 0x7f110251;
	public static final int a_0722 = 0x7f110252;
	public static final int a_0723 = 0x7f110253;
	public static final int a_0724 = 0x7f110254;
	public static final int a_0725 = 0x7f110255;
	public static final int a_0726 = 0x7f110256;
	public static final int a_0727 = 0x7f110257;
	public static final int a_0728 = 0x7f110258;
	public static final int a_0729 = 0x7f110259;
	public static final int a_0730 = 0x7f11025a;
	public static final int a_0731 = 0x7f11025b;
	public static final int a_0732 = 0x7f11025c;
	public static final int a_0733 = 0x7f11025d;
	public static final int a_0734 = 0x7f11025e;
	public static final int a_0735 = 0x7f11025f;
	public static final int a_0736 = 0x7f110260;
	public static final int a_0737 = 0x7f110261;
	public static final int a_0738 = 0x7f110262;
	public static final int a_0739 = 0x7f110263;
	public static final int a_0740 = 0x7f110264;
	public static final int a_0741 = 0x7f110265;
	public static final int a_0742 = 0x7f110266;
	public static final int a_0743 = 0x7f110267;
	public static final int a_0744 = 0x7f110268;
	public static final int a_0745 = 0x7f110269;
	public static final int a_0746 = 0x7f11026a;
	public static final int a_0747 = 0x7f11026b;
	/**
	 * No a_0748 is declared, so a_0749 directly follows a_0747 at 0x7f11026c. If a field a_0748
	 * were added and ids stayed in name order, it would take 0x7f11026c. That would move a_0749
	 * through a_1000172 up by one, which is 0x0407 minus 0x026c plus 1, or 412 fields.
	 */
	public static final int a_0749 = 0x7f11026c;
	public static final int a_0750 = 0x7f11026d;
	public static final int a_0751 = 0x7f11026e;
	public static final int a_0752 = 0x7f11026f;
	public static final int a_0753 = 0x7f110270;
	public static final int a_0754 = 0x7f110271;
	public static final int a_0755 = 0x7f110272;
	public static final int a_0756 = 0x7f110273;
	public static final int a_0757 = 0x7f110274;
	public static final int a_0758 = 0x7f110275;
	public static final int a_0759 = 0x7f110276;
	public static final int a_0760 = 0x7f110277;
	public static final int a_0761 = 0x7f110278;
	public static final int a_0762 = 0x7f110279;
	public static final int a_0763 = 0x7f11027a;
	public static final int a_0764 = 0x7f11027b;
	public static final int a_0765 = 0x7f11027c;
	public static final int a_0766 = 0x7f11027d;
	/**
	 * a_0767 is not declared, so a_0768 takes 0x7f11027e, the value right after a_0766's
	 * 0x7f11027d.
	 */
	public static final int a_0768 = 0x7f11027e;
	public static final int a_0769 = 0x7f11027f;
	public static final int a_0770 = 0x7f110280;
	public static final int a_0771 = 0x7f110281;
	public static final int a_0772 = 0x7f110282;
	public static final int a_0782 = 0x7f110283;
	public static final int a_0783 = 0x7f110284;
	public static final int a_0785 = 0x7f110285;
	public static final int a_0786 = 0x7f110286;
	public static final int a_0787 = 0x7f110287;
	public static final int a_0788 = 0x7f110288;
	public static final int a_0790 = 0x7f110289;
	public static final int a_0791 = 0x7f11028a;
	public static final int a_0792 = 0x7f11028b;
	public static final int a_0793 = 0x7f11028c;
	public static final int a_0794 = 0x7f11028d;
	public static final int a_0795 = 0x7f11028e;
	public static final int a_0796 = 0x7f11028f;
	public static final int a_0797 = 0x7f110290;
	public static final int a_0798 = 0x7f110291;
	public static final int a_0799 = 0x7f110292;
	/**
	 * a_0803 follows a_0799, four apart in name but one apart in id (0x7f110292 to 0x7f110293).
	 * The same happens below at a_0810, which follows a_0808 (0x7f110298 to 0x7f110299).
	 */
	public static final int a_0803 = 0x7f110293;
	public static final int a_0804 = 0x7f110294;
	public static final int a_0805 = 0x7f110295;
	public static final int a_0806 = 0x7f110296;
	public static final int a_0807 = 0x7f110297;
	public static final int a_0808 = 0x7f110298;
	public static final int a_0810 = 0x7f110299;
	public static final int a_0811 = 0x7f11029a;
	public static final int a_0812 = 0x7f11029b;
	public static final int a_0813 = 0x7f11029c;
	public static final int a_0814 = 0x7f11029d;
	public static final int a_0815 = 0x7f11029e;
	public static final int a_0816 = 0x7f11029f;
	public static final int a_0817 = 0x7f1102a0;
	/**
	 * Names are ordered as text, character by character, not as numbers, and ids are handed out in
	 * that order. a_0817 is 0x7f1102a0, then a_08171 through a_08179 take 0x7f1102a1 to
	 * 0x7f1102a9, and only then does a_0818 get 0x7f1102aa. A name with an extra trailing digit
	 * therefore sorts directly after its shorter prefix.
	 */
	public static final int a_08171 = 0x7f1102a1;
	public static final int a_08172 = 0x7f1102a2;
	public static final int a_08173 = 0x7f1102a3;
	public static final int a_08174 = 0x7f1102a4;
	public static final int a_08175 = 0x7f1102a5;
	public static final int a_08176 = 0x7f1102a6;
	public static final int a_08177 = 0x7f1102a7;
	public static final int a_08178 = 0x7f1102a8;
	/**
	 * No a_08170 is declared, so the a_0817x run starts at a_08171 and holds nine names,
	 * 0x7f1102a1 through 0x7f1102a9. The a_0818x run below does include a trailing 0, so it holds
	 * ten.
	 */
	public static final int a_08179 = 0x7f1102a9;
	/**
	 * a_0818 sits after the nine a_0817x names, and its own a_0818x names follow it. a_0818 is
	 * 0x7f1102aa, a_08180 is 0x7f1102ab, and a_08189 is 0x7f1102b4. So the distance between two
	 * names in numeric terms says nothing about the distance between their ids.
	 */
	public static final int a_0818 = 0x7f1102aa;
	/**
	 * a_08180 comes before a_08181 because its last digit 0 sorts below 1. It comes after a_0818
	 * because a shorter name that is a prefix of a longer one sorts first.
	 */
	public static final int a_08180 = 0x7f1102ab;
	public static final int a_08181 = 0x7f1102ac;
	public static final int a_08182 = 0x7f1102ad;
	public static final int a_08183 = 0x7f1102ae;
	public static final int a_08184 = 0x7f1102af;
	public static final int a_08185 = 0x7f1102b0;
	public static final int a_08186 = 0x7f1102b1;
	public static final int a_08187 = 0x7f1102b2;
	public static final int a_08188 = 0x7f1102b3;
	public static final int a_08189 = 0x7f1102b4;
	/**
	 * a_0819 comes after a_08189 and before a_08190 for the same text-ordering reason. A newly
	 * added name such as a_08192 would fall between a_08191 and a_0820, shifting a_0820 and every
	 * id after it.
	 */
	public static final int a_0819 = 0x7f1102b5;
	/**
	 * The a_0819x run has only a_08190 and a_08191. So after a_08191 at 0x7f1102b7, the next name
	 * in text order is a_0820 at 0x7f1102b8.
	 */
	public static final int a_08190 = 0x7f1102b6;
	public static final int a_08191 = 0x7f1102b7;
	public static final int a_0820 = 0x7f1102b8;
	public static final int a_0821 = 0x7f1102b9;
	public static final int a_0822 = 0x7f1102ba;
	public static final int a_0823 = 0x7f1102bb;
	public static final int a_0824 = 0x7f1102bc;
	public static final int a_0825 = 0x7f1102bd;
	public static final int a_0826 = 0x7f1102be;
	public static final int a_0827 = 0x7f1102bf;
	public static final int a_0828 = 0x7f1102c0;
	public static final int a_0829 = 0x7f1102c1;
	public static final int a_0830 = 0x7f1102c2;
	public static final int a_0831 = 0x7f1102c3;
	public static final int a_0832 = 0x7f1102c4;
	public static final int a_0833 = 0x7f1102c5;
	public static final int a_0834 = 0x7f1102c6;
	public static final int a_0835 = 0x7f1102c7;
	/**
	 * a_0836 is absent, and a_0837 at 0x7f1102c8 is one above a_0835 at 0x7f1102c7.
	 */
	public static final int a_0837 = 0x7f1102c8;
	public static final int a_0838 = 0x7f1102c9;
	public static final int a_0839 = 0x7f1102ca;
	public static final int a_0840 = 0x7f1102cb;
	public static final int a_0841 = 0x7f1102cc;
	public static final int a_0842 = 0x7f1102cd;
	public static final int a_0843 = 0x7f1102ce;
	public static final int a_0844 = 0x7f1102cf;
	public static final int a_0845 = 0x7f1102d0;
	public static final int a_0846 = 0x7f1102d1;
	public static final int a_0847 = 0x7f1102d2;
	public static final int a_0848 = 0x7f1102d3;
	public static final int a_0849 = 0x7f1102d4;
	public static final int a_0850 = 0x7f1102d5;
	public static final int a_0851 = 0x7f1102d6;
	public static final int a_0852 = 0x7f1102d7;
	public static final int a_0853 = 0x7f1102d8;
	public static final int a_0854 = 0x7f1102d9;
	public static final int a_0855 = 0x7f1102da;
	public static final int a_0856 = 0x7f1102db;
	public static final int a_0857 = 0x7f1102dc;
	public static final int a_0858 = 0x7f1102dd;
	public static final int a_0859 = 0x7f1102de;
	public static final int a_0860 = 0x7f1102df;
	public static final int a_0861 = 0x7f1102e0;
	public static final int a_0862 = 0x7f1102e1;
	public static final int a_0863 = 0x7f1102e2;
	/**
	 * Likewise a_0864 is absent, and a_0865 takes 0x7f1102e3, one above a_0863's 0x7f1102e2.
	 */
	public static final int a_0865 = 0x7f1102e3;
	public static final int a_0866 = 0x7f1102e4;
	public static final int a_0867 = 0x7f1102e5;
	public static final int a_0868 = 0x7f1102e6;
	public static final int a_0869 = 0x7f1102e7;
	public static final int a_0870 = 0x7f1102e8;
	public static final int a_0871 = 0x7f1102e9;
	public static final int a_0872 = 0x7f1102ea;
	public static final int a_0873 = 0x7f1102eb;
	public static final int a_0874 = 0x7f1102ec;
	public static final int a_0875 = 0x7f1102ed;
	public static final int a_0876 = 0x7f1102ee;
	public static final int a_0877 = 0x7f1102ef;
	public static final int a_0878 = 0x7f1102f0;
	public static final int a_0879 = 0x7f1102f1;
	public static final int a_0880 = 0x7f1102f2;
	public static final int a_0881 = 0x7f1102f3;
	public static final int a_0882 = 0x7f1102f4;
	public static final int a_0883 = 0x7f1102f5;
	public static final int a_0884 = 0x7f1102f6;
	public static final int a_0885 = 0x7f1102f7;
	public static final int a_0886 = 0x7f1102f8;
	public static final int a_0887 = 0x7f1102f9;
	public static final int a_0888 = 0x7f1102fa;
	public static final int a_0889 = 0x7f1102fb;
	public static final int a_0890 = 0x7f1102fc;
	public static final int a_0891 = 0x7f1102fd;
	public static final int a_0892 = 0x7f1102fe;
	public static final int a_0893 = 0x7f1102ff;
	/**
	 * Here the lower half crosses a byte boundary. a_0893 ends in 0x02ff and a_0894 in 0x0300
	 * (decimal 767 and 768), so the full id goes from 2131821311 to 2131821312. The third byte
	 * changing from 0x02 to 0x03 is an ordinary carry, not the start of a new group.
	 */
	public static final int a_0894 = 0x7f110300;
	public static final int a_0895 = 0x7f110301;
	public static final int a_0896 = 0x7f110302;
	public static final int a_0897 = 0x7f110303;
	public static final int a_0898 = 0x7f110304;
	public static final int a_0899 = 0x7f110305;
	public static final int a_0900 = 0x7f110306;
	public static final int a_0901 = 0x7f110307;
	public static final int a_0902 = 0x7f110308;
	public static final int a_0903 = 0x7f110309;
	public static final int a_0904 = 0x7f11030a;
	public static final int a_0905 = 0x7f11030b;
	public static final int a_0906 = 0x7f11030c;
	public static final int a_0907 = 0x7f11030d;
	public static final int a_0908 = 0x7f11030e;
	public static final int a_0909 = 0x7f11030f;
	public static final int a_0910 = 0x7f110310;
	public static final int a_0911 = 0x7f110311;
	public static final int a_0912 = 0x7f110312;
	public static final int a_0913 = 0x7f110313;
	public static final int a_0914 = 0x7f110314;
	public static final int a_0915 = 0x7f110315;
	public static final int a_0916 = 0x7f110316;
	public static final int a_0917 = 0x7f110317;
	public static final int a_0918 = 0x7f110318;
	public static final int a_0919 = 0x7f110319;
	public static final int a_0920 = 0x7f11031a;
	public static final int a_0921 = 0x7f11031b;
	public static final int a_0922 = 0x7f11031c;
	public static final int a_0923 = 0x7f11031d;
	public static final int a_0924 = 0x7f11031e;
	public static final int a_0925 = 0x7f11031f;
	public static final int a_0926 = 0x7f110320;
	public static final int a_0927 = 0x7f110321;
	public static final int a_0928 = 0x7f110322;
	public static final int a_0929 = 0x7f110323;
	public static final int a_0930 = 0x7f110324;
	public static final int a_0931 = 0x7f110325;
	public static final int a_0932 = 0x7f110326;
	public static final int a_0933 = 0x7f110327;
	/**
	 * a_0934 and a_0940 are both absent. a_0935 is 0x7f110328, right after a_0933's 0x7f110327,
	 * and a_0941 at 0x7f11032d likewise follows a_0939 at 0x7f11032c.
	 */
	public static final int a_0935 = 0x7f110328;
	public static final int a_0936 = 0x7f110329;
	public static final int a_0937 = 0x7f11032a;
	public static final int a_0938 = 0x7f11032b;
	public static final int a_0939 = 0x7f11032c;
	public static final int a_0941 = 0x7f11032d;
	public static final int a_0942 = 0x7f11032e;
	public static final int a_0943 = 0x7f11032f;
	public static final int a_0944 = 0x7f110330;
	public static final int a_0945 = 0x7f110331;
	public static final int a_0946 = 0x7f110332;
	public static final int a_0947 = 0x7f110333;
	public static final int a_0948 = 0x7f110334;
	public static final int a_0949 = 0x7f110335;
	public static final int a_0950 = 0x7f110336;
	public static final int a_0951 = 0x7f110337;
	public static final int a_0952 = 0x7f110338;
	public static final int a_0953 = 0x7f110339;
	public static final int a_0954 = 0x7f11033a;
	public static final int a_0955 = 0x7f11033b;
	public static final int a_0956 = 0x7f11033c;
	public static final int a_0957 = 0x7f11033d;
	public static final int a_0958 = 0x7f11033e;
	public static final int a_0959 = 0x7f11033f;
	public static final int a_0960 = 0x7f110340;
	public static final int a_0961 = 0x7f110341;
	public static final int a_0962 = 0x7f110342;
	public static final int a_0963 = 0x7f110343;
	public static final int a_0964 = 0x7f110344;
	public static final int a_0965 = 0x7f110345;
	public static final int a_0966 = 0x7f110346;
	public static final int a_0967 = 0x7f110347;
	public static final int a_0968 = 0x7f110348;
	public static final int a_0969 = 0x7f110349;
	public static final int a_0970 = 0x7f11034a;
	public static final int a_0971 = 0x7f11034b;
	public static final int a_0972 = 0x7f11034c;
	public static final int a_0973 = 0x7f11034d;
	public static final int a_0974 = 0x7f11034e;
	public static final int a_0975 = 0x7f11034f;
	public static final int a_0976 = 0x7f110350;
	public static final int a_0977 = 0x7f110351;
	public static final int a_0978 = 0x7f110352;
	public static final int a_0979 = 0x7f110353;
	public static final int a_0980 = 0x7f110354;
	public static final int a_0981 = 0x7f110355;
	public static final int a_0982 = 0x7f110356;
	public static final int a_0983 = 0x7f110357;
	public static final int a_0984 = 0x7f110358;
	/**
	 * a_0985 is the last name beginning with a_0. Every seven-digit name begins with a_1, and
	 * since the character 1 sorts after 0, all of them follow all of the four-digit names,
	 * whatever their numeric size.
	 */
	public static final int a_0985 = 0x7f110359;
	/**
	 * The switch from four-digit to seven-digit names does not reset or skip the id sequence.
	 * a_0985 is 0x7f110359 and a_1000001 is 0x7f11035a, the next value.
	 */
	public static final int a_1000001 = 0x7f11035a;
	/**
	 * The names a_1000001 through a_1000099, plus the two longer names a_10000911 and a_10000950,
	 * fill lower-half ids 0x035a through 0x03be. That is 858 to 958, or 101 ids for 99 plus 2
	 * names.
	 */
	public static final int a_1000002 = 0x7f11035b;
	public static final int a_1000003 = 0x7f11035c;
	public static final int a_1000004 = 0x7f11035d;
	public static final int a_1000005 = 0x7f11035e;
	public static final int a_1000006 = 0x7f11035f;
	public static final int a_1000007 = 0x7f110360;
	public static final int a_1000008 = 0x7f110361;
	public static final int a_1000009 = 0x7f110362;
	public static final int a_1000010 = 0x7f110363;
	public static final int a_1000011 = 0x7f110364;
	public static final int a_1000012 = 0x7f110365;
	public static final int a_1000013 = 0x7f110366;
	public static final int a_1000014 = 0x7f110367;
	public static final int a_1000015 = 0x7f110368;
	public static final int a_1000016 = 0x7f110369;
	public static final int a_1000017 = 0x7f11036a;
	public static final int a_1000018 = 0x7f11036b;
	public static final int a_1000019 = 0x7f11036c;
	public static final int a_1000020 = 0x7f11036d;
	public static final int a_1000021 = 0x7f11036e;
	public static final int a_1000022 = 0x7f11036f;
	public static final int a_1000023 = 0x7f110370;
	public static final int a_1000024 = 0x7f110371;
	public static final int a_1000025 = 0x7f110372;
	public static final int a_1000026 = 0x7f110373;
	public static final int a_1000027 = 0x7f110374;
	public static final int a_1000028 = 0x7f110375;
	public static final int a_1000029 = 0x7f110376;
	public static final int a_1000030 = 0x7f110377;
	public static final int a_1000031 = 0x7f110378;
	public static final int a_1000032 = 0x7f110379;
	public static final int a_1000033 = 0x7f11037a;
	public static final int a_1000034 = 0x7f11037b;
	public static final int a_1000035 = 0x7f11037c;
	public static final int a_1000036 = 0x7f11037d;
	public static final int a_1000037 = 0x7f11037e;
	public static final int a_1000038 = 0x7f11037f;
	public static final int a_1000039 = 0x7f110380;
	public static final int a_1000040 = 0x7f110381;
	public static final int a_1000041 = 0x7f110382;
	public static final int a_1000042 = 0x7f110383;
	public static final int a_1000043 = 0x7f110384;
	public static final int a_1000044 = 0x7f110385;
	public static final int a_1000045 = 0x7f110386;
	public static final int a_1000046 = 0x7f110387;
	public static final int a_1000047 = 0x7f110388;
	public static final int a_1000048 = 0x7f110389;
	public static final int a_1000049 = 0x7f11038a;
	public static final int a_1000050 = 0x7f11038b;
	public static final int a_1000051 = 0x7f11038c;
	public static final int a_1000052 = 0x7f11038d;
	public static final int a_1000053 = 0x7f11038e;
	public static final int a_1000054 = 0x7f11038f;
	public static final int a_1000055 = 0x7f110390;
	public static final int a_1000056 = 0x7f110391;
	public static final int a_1000057 = 0x7f110392;
	public static final int a_1000058 = 0x7f110393;
	public static final int a_1000059 = 0x7f110394;
	public static final int a_1000060 = 0x7f110395;
	/**
	 * From a_1000001 to a_1000091, the id is 0x7f110359 plus the name's last digits. For a_1000061
	 * that is 857 + 61 = 918, which is 0x396 and matches the value here. The rule holds only up to
	 * a_1000091, because a_10000911 sits right after it.
	 */
	public static final int a_1000061 = 0x7f110396;
	public static final int a_1000062 = 0x7f110397;
	public static final int a_1000063 = 0x7f110398;
	public static final int a_1000064 = 0x7f110399;
	public static final int a_1000065 = 0x7f11039a;
	public static final int a_1000066 = 0x7f11039b;
	public static final int a_1000067 = 0x7f11039c;
	public static final int a_1000068 = 0x7f11039d;
	public static final int a_1000069 = 0x7f11039e;
	public static final int a_1000070 = 0x7f11039f;
	public static final int a_1000071 = 0x7f1103a0;
	public static final int a_1000072 = 0x7f1103a1;
	public static final int a_1000073 = 0x7f1103a2;
	public static final int a_1000074 = 0x7f1103a3;
	public static final int a_1000075 = 0x7f1103a4;
	public static final int a_1000076 = 0x7f1103a5;
	public static final int a_1000077 = 0x7f1103a6;
	public static final int a_1000078 = 0x7f1103a7;
	public static final int a_1000079 = 0x7f1103a8;
	public static final int a_1000080 = 0x7f1103a9;
	public static final int a_1000081 = 0x7f1103aa;
	public static final int a_1000082 = 0x7f1103ab;
	public static final int a_1000083 = 0x7f1103ac;
	public static final int a_1000084 = 0x7f1103ad;
	public static final int a_1000085 = 0x7f1103ae;
	public static final int a_1000086 = 0x7f1103af;
	public static final int a_1000087 = 0x7f1103b0;
	public static final int a_1000088 = 0x7f1103b1;
	public static final int a_1000089 = 0x7f1103b2;
	public static final int a_1000090 = 0x7f1103b3;
	public static final int a_1000091 = 0x7f1103b4;
	/**
	 * a_10000911 is placed between a_1000091 and a_1000092 because it shares the prefix "1000091".
	 * So it takes 0x7f1103b5, and a_1000092 moves up to 0x7f1103b6 rather than sitting next to
	 * a_1000091.
	 */
	public static final int a_10000911 = 0x7f1103b5;
	public static final int a_1000092 = 0x7f1103b6;
	/**
	 * From a_1000092 to a_1000095, the offset from 0x7f110359 is one more than the last digits.
	 * For a_1000093 that is 857 + 93 + 1 = 951, which is 0x3b7.
	 */
	public static final int a_1000093 = 0x7f1103b7;
	public static final int a_1000094 = 0x7f1103b8;
	public static final int a_1000095 = 0x7f1103b9;
	/**
	 * The same text ordering places a_10000950 directly after a_1000095. a_1000095 is 0x7f1103b9,
	 * a_10000950 is 0x7f1103ba, and a_1000096 is 0x7f1103bb.
	 */
	public static final int a_10000950 = 0x7f1103ba;
	public static final int a_1000096 = 0x7f1103bb;
	/**
	 * From a_1000096 to a_1000099 the offset is two more than the last digits, because a_10000950
	 * also sits earlier. For a_1000097 that is 857 + 97 + 2 = 956, which is 0x3bc.
	 */
	public static final int a_1000097 = 0x7f1103bc;
	public static final int a_1000098 = 0x7f1103bd;
	public static final int a_1000099 = 0x7f1103be;
	/**
	 * From here on each seven-digit name is one above its predecessor in both name and id.
	 * a_1000100 is 0x7f1103bf and a_1000172 is 0x7f110407, a difference of 72 in each.
	 */
	public static final int a_1000100 = 0x7f1103bf;
	public static final int a_1000101 = 0x7f1103c0;
	public static final int a_1000102 = 0x7f1103c1;
	public static final int a_1000103 = 0x7f1103c2;
	public static final int a_1000104 = 0x7f1103c3;
	public static final int a_1000105 = 0x7f1103c4;
	public static final int a_1000106 = 0x7f1103c5;
	public static final int a_1000107 = 0x7f1103c6;
	public static final int a_1000108 = 0x7f1103c7;
	public static final int a_1000109 = 0x7f1103c8;
	public static final int a_1000110 = 0x7f1103c9;
	public static final int a_1000111 = 0x7f1103ca;
	public static final int a_1000112 = 0x7f1103cb;
	public static final int a_1000113 = 0x7f1103cc;
	public static final int a_1000114 = 0x7f1103cd;
	public static final int a_1000115 = 0x7f1103ce;
	public static final int a_1000116 = 0x7f1103cf;
	public static final int a_1000117 = 0x7f1103d0;
	public static final int a_1000118 = 0x7f1103d1;
	public static final int a_1000119 = 0x7f1103d2;
	public static final int a_1000120 = 0x7f1103d3;
	public static final int a_1000121 = 0x7f1103d4;
	public static final int a_1000122 = 0x7f1103d5;
	public static final int a_1000123 = 0x7f1103d6;
	public static final int a_1000124 = 0x7f1103d7;
	public static final int a_1000125 = 0x7f1103d8;
	public static final int a_1000126 = 0x7f1103d9;
	public static final int a_1000127 = 0x7f1103da;
	public static final int a_1000128 = 0x7f1103db;
	public static final int a_1000129 = 0x7f1103dc;
	public static final int a_1000130 = 0x7f1103dd;
	public static final int a_1000131 = 0x7f1103de;
	public static final int a_1000132 = 0x7f1103df;
	public static final int a_1000133 = 0x7f1103e0;
	public static final int a_1000134 = 0x7f1103e1;
	public static final int a_1000135 = 0x7f1103e2;
	public static final int a_1000136 = 0x7f1103e3;
	public static final int a_1000137 = 0x7f1103e4;
	public static final int a_1000138 = 0x7f1103e5;
	public static final int a_1000139 = 0x7f1103e6;
	public static final int a_1000140 = 0x7f1103e7;
	public static final int a_1000141 = 0x7f1103e8;
	public static final int a_1000142 = 0x7f1103e9;
	public static final int a_1000143 = 0x7f1103ea;
	public static final int a_1000144 = 0x7f1103eb;
	public static final int a_1000145 = 0x7f1103ec;
	public static final int a_1000146 = 0x7f1103ed;
	public static final int a_1000147 = 0x7f1103ee;
	public static final int a_1000148 = 0x7f1103ef;
	public static final int a_1000149 = 0x7f1103f0;
	/**
	 * In this run, a name's id is 0x7f1103bf plus the name minus 1000100. For a_1000150 that gives
	 * 0x3bf + 50 = 0x3f1 in the lower half, matching the value here.
	 */
	public static final int a_1000150 = 0x7f1103f1;
	public static final int a_1000151 = 0x7f1103f2;
	public static final int a_1000152 = 0x7f1103f3;
	public static final int a_1000153 = 0x7f1103f4;
	public static final int a_1000154 = 0x7f1103f5;
	public static final int a_1000155 = 0x7f1103f6;
	public static final int a_1000156 = 0x7f1103f7;
	public static final int a_1000157 = 0x7f1103f8;
	public static final int a_1000158 = 0x7f1103f9;
	public static final int a_1000159 = 0x7f1103fa;
	public static final int a_1000160 = 0x7f1103fb;
	public static final int a_1000161 = 0x7f1103fc;
	public static final int a_1000162 = 0x7f1103fd;
	public static final int a_1000163 = 0x7f1103fe;
	/**
	 * a_1000164 at 0x7f1103ff and a_1000165 at 0x7f110400 carry into the third byte again, from
	 * 1023 to 1024 in the lower half, still a step of one.
	 */
	public static final int a_1000164 = 0x7f1103ff;
	public static final int a_1000165 = 0x7f110400;
	public static final int a_1000166 = 0x7f110401;
	public static final int a_1000167 = 0x7f110402;
	public static final int a_1000168 = 0x7f110403;
	public static final int a_1000169 = 0x7f110404;
	public static final int a_1000170 = 0x7f110405;
	/**
	 * If a field above this one were removed and ids stayed in name order, a_1000172 would drop to
	 * 0x7f110406, this field's current value. A caller still compiled with a_1000171's old
	 * constant would then get a_1000172's string with no error.
	 */
	public static final int a_1000171 = 0x7f110406;
	/**
	 * This is the highest id in the class. A name that sorts after a_1000172 would take
	 * 0x7f110408. A name that sorts anywhere earlier pushes this field and every field after the
	 * insertion point up by one.
	 */
	public static final int a_1000172 = 0x7f110407;
}
