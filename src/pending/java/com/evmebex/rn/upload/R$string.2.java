/*
 * Publishes a fixed table of 492 named int constants and nothing else: there are no methods, no
 * mutable state and no order of calls to respect. Any code that needs one of these numbers reads
 * it by name as R$string.stringResNNNN. The values form one unbroken run from 0x7f1101f7 to
 * 0x7f1103e2, each one exactly one above the constant declared before it, so no two names share a
 * value. The numeric suffixes in the names do not track the values: they skip numbers and sort as
 * text, so a value can be found only by looking up its name, never by doing arithmetic on the
 * suffix.
 */
package com.evmebex.rn.upload;

/**
 * Holds only public static final int fields with literal initialisers, so every field is a
 * constant variable under Java's rules. Such values are copied into each class that uses them when
 * that class is compiled, so changing a number here does not reach such a class until it is
 * compiled again. Because the values are constant expressions, they may also appear as case labels
 * in a switch. The class is final and declares no constructor, so Java gives it an implicit public
 * no-argument constructor, but an instance would carry no data.
 */
public final class R$string {
    /**
     * Lowest value in the run. Every later field adds one to the field above it, so the value of
     * the k-th field counting from zero here is 0x7f1101f7 + k. For example, k = 9 gives
     * 0x7f1101f7 + 9 = 0x7f110200, which is exactly what stringRes0616 holds.
     */
    public static final int stringRes0607 = 0x7f1101f7;
    public static final int stringRes0608 = 0x7f1101f8;
    public static final int stringRes0609 = 0x7f1101f9;
    public static final int stringRes0610 = 0x7f1101fa;
    public static final int stringRes0611 = 0x7f1101fb;
    public static final int stringRes0612 = 0x7f1101fc;
    public static final int stringRes0613 = 0x7f1101fd;
    public static final int stringRes0614 = 0x7f1101fe;
    public static final int stringRes0615 = 0x7f1101ff;
    /**
     * Here the low three hex digits roll over from 0x1ff to 0x200 while the rest stays 0x7f11, so
     * a plain +1 step can change more than one digit. Code that compares these values should use
     * the int value, not a character-by-character match on the hex text.
     */
    public static final int stringRes0616 = 0x7f110200;
    public static final int stringRes0617 = 0x7f110201;
    /**
     * The suffix goes from 0617 straight to 0619, yet the value still rises by exactly one, from
     * 0x7f110201 to 0x7f110202. A suffix that does not appear has no field and no value in this
     * class, so referring to stringRes0618 would not compile.
     */
    public static final int stringRes0619 = 0x7f110202;
    /**
     * A second suffix jump, 0619 to 0622, again with a value step of one (0x7f110202 to
     * 0x7f110203). The distance between two suffixes therefore says nothing about the distance
     * between their values.
     */
    public static final int stringRes0622 = 0x7f110203;
    public static final int stringRes0623 = 0x7f110204;
    public static final int stringRes0625 = 0x7f110205;
    public static final int stringRes0626 = 0x7f110206;
    public static final int stringRes0627 = 0x7f110207;
    public static final int stringRes0628 = 0x7f110208;
    public static final int stringRes0629 = 0x7f110209;
    public static final int stringRes0630 = 0x7f11020a;
    public static final int stringRes0631 = 0x7f11020b;
    public static final int stringRes0632 = 0x7f11020c;
    public static final int stringRes0633 = 0x7f11020d;
    public static final int stringRes0634 = 0x7f11020e;
    public static final int stringRes0635 = 0x7f11020f;
    public static final int stringRes0636 = 0x7f110210;
    public static final int stringRes0637 = 0x7f110211;
    public static final int stringRes0638 = 0x7f110212;
    public static final int stringRes0639 = 0x7f110213;
    public static final int stringRes0640 = 0x7f110214;
    public static final int stringRes0641 = 0x7f110215;
    public static final int stringRes0642 = 0x7f110216;
    public static final int stringRes0643 = 0x7f110217;
    public static final int stringRes0644 = 0x7f110218;
    public static final int stringRes0645 = 0x7f110219;
    public static final int stringRes0646 = 0x7f11021a;
    /**
     * The suffix skips from 0646 to 0649 while the value steps once, from 0x7f11021a to
     * 0x7f11021b, so the packing stays dense across the gap in names.
     */
    public static final int stringRes0649 = 0x7f11021b;
    public static final int stringRes0650 = 0x7f11021c;
    public static final int stringRes0651 = 0x7f11021d;
    public static final int stringRes0653 = 0x7f11021e;
    public static final int stringRes0654 = 0x7f11021f;
    public static final int stringRes0655 = 0x7f110220;
    public static final int stringRes0656 = 0x7f110221;
    public static final int stringRes0657 = 0x7f110222;
    public static final int stringRes0658 = 0x7f110223;
    public static final int stringRes0659 = 0x7f110224;
    public static final int stringRes0660 = 0x7f110225;
    public static final int stringRes0661 = 0x7f110226;
    public static final int stringRes0662 = 0x7f110227;
    public static final int stringRes0663 = 0x7f110228;
    public static final int stringRes0664 = 0x7f110229;
    public static final int stringRes0665 = 0x7f11022a;
    public static final int stringRes0666 = 0x7f11022b;
    public static final int stringRes0667 = 0x7f11022c;
    public static final int stringRes0668 = 0x7f11022d;
    public static final int stringRes0669 = 0x7f11022e;
    public static final int stringRes0670 = 0x7f11022f;
    public static final int stringRes0671 = 0x7f110230;
    public static final int stringRes0672 = 0x7f110231;
    /**
     * The suffix jumps by six, from 0672 to 0678, but the value only goes from 0x7f110231 to
     * 0x7f110232. Any table built elsewhere on the assumption that the suffix equals an offset
     * from the first value would be wrong from this point on.
     */
    public static final int stringRes0678 = 0x7f110232;
    public static final int stringRes0679 = 0x7f110233;
    public static final int stringRes0682 = 0x7f110234;
    public static final int stringRes0684 = 0x7f110235;
    public static final int stringRes0685 = 0x7f110236;
    public static final int stringRes0687 = 0x7f110237;
    public static final int stringRes0688 = 0x7f110238;
    public static final int stringRes0691 = 0x7f110239;
    public static final int stringRes0692 = 0x7f11023a;
    public static final int stringRes0694 = 0x7f11023b;
    public static final int stringRes0695 = 0x7f11023c;
    public static final int stringRes0696 = 0x7f11023d;
    public static final int stringRes0697 = 0x7f11023e;
    public static final int stringRes0699 = 0x7f11023f;
    /**
     * Suffix 0699 is followed by 0703, and the value moves from 0x7f11023f to 0x7f110240.
     */
    public static final int stringRes0703 = 0x7f110240;
    public static final int stringRes0705 = 0x7f110241;
    public static final int stringRes0706 = 0x7f110242;
    public static final int stringRes0707 = 0x7f110243;
    public static final int stringRes0708 = 0x7f110244;
    public static final int stringRes0709 = 0x7f110245;
    public static final int stringRes0710 = 0x7f110246;
    public static final int stringRes0711 = 0x7f110247;
    public static final int stringRes0712 = 0x7f110248;
    public static final int stringRes0713 = 0x7f110249;
    public static final int stringRes0714 = 0x7f11024a;
    public static final int stringRes0715 = 0x7f11024b;
    public static final int stringRes0716 = 0x7f11024c;
    public static final int stringRes0717 = 0x7f11024d;
    public static final int stringRes0718 = 0x7f11024e;
    public static final int stringRes0719 = 0x7f11024f;
    public static final int stringRes0720 = 0x7f110250;
    public static final int stringRes0721 = 0x7f110251;
    public static final int stringRes0722 = 0x7f110252;
    public static final int stringRes0723 = 0x7f110253;
    public static final int stringRes0724 = 0x7f110254;
    public static final int stringRes0725 = 0x7f110255;
    public static final int stringRes0726 = 0x7f110256;
    public static final int stringRes0727 = 0x7f110257;
    public static final int stringRes0728 = 0x7f110258;
    public static final int stringRes0729 = 0x7f110259;
    public static final int stringRes0730 = 0x7f11025a;
    public static final int stringRes0731 = 0x7f11025b;
    public static final int stringRes0732 = 0x7f11025c;
    public static final int stringRes0733 = 0x7f11025d;
    public static final int stringRes0734 = 0x7f11025e;
    public static final int stringRes0735 = 0x7f11025f;
    public static final int stringRes0736 = 0x7f110260;
    public static final int stringRes0737 = 0x7f110261;
    public static final int stringRes0738 = 0x7f110262;
    public static final int stringRes0739 = 0x7f110263;
    public static final int stringRes0740 = 0x7f110264;
    public static final int stringRes0741 = 0x7f110265;
    public static final int stringRes0742 = 0x7f110266;
    public static final int stringRes0743 = 0x7f110267;
    public static final int stringRes0744 = 0x7f110268;
    public static final int stringRes0745 = 0x7f110269;
    public static final int stringRes0746 = 0x7f11026a;
    public static final int stringRes0747 = 0x7f11026b;
    /**
     * After 0747 comes 0749, with the value stepping from 0x7f11026b to 0x7f11026c, so the
     * one-per-field rule still holds.
     */
    public static final int stringRes0749 = 0x7f11026c;
    public static final int stringRes0750 = 0x7f11026d;
    public static final int stringRes0751 = 0x7f11026e;
    public static final int stringRes0752 = 0x7f11026f;
    public static final int stringRes0753 = 0x7f110270;
    public static final int stringRes0754 = 0x7f110271;
    public static final int stringRes0755 = 0x7f110272;
    public static final int stringRes0756 = 0x7f110273;
    public static final int stringRes0757 = 0x7f110274;
    public static final int stringRes0758 = 0x7f110275;
    public static final int stringRes0759 = 0x7f110276;
    public static final int stringRes0760 = 0x7f110277;
    public static final int stringRes0761 = 0x7f110278;
    public static final int stringRes0762 = 0x7f110279;
    public static final int stringRes0763 = 0x7f11027a;
    public static final int stringRes0764 = 0x7f11027b;
    public static final int stringRes0765 = 0x7f11027c;
    public static final int stringRes0766 = 0x7f11027d;
    public static final int stringRes0768 = 0x7f11027e;
    public static final int stringRes0769 = 0x7f11027f;
    public static final int stringRes0770 = 0x7f110280;
    public static final int stringRes0771 = 0x7f110281;
    public static final int stringRes0772 = 0x7f110282;
    /**
     * The largest suffix jump in the 07xx range, from 0772 to 0782, still costs only one value:
     * 0x7f110282 becomes 0x7f110283.
     */
    public static final int stringRes0782 = 0x7f110283;
    public static final int stringRes0783 = 0x7f110284;
    public static final int stringRes0785 = 0x7f110285;
    public static final int stringRes0786 = 0x7f110286;
    public static final int stringRes0787 = 0x7f110287;
    public static final int stringRes0788 = 0x7f110288;
    public static final int stringRes0790 = 0x7f110289;
    public static final int stringRes0791 = 0x7f11028a;
    public static final int stringRes0792 = 0x7f11028b;
    public static final int stringRes0793 = 0x7f11028c;
    public static final int stringRes0794 = 0x7f11028d;
    public static final int stringRes0795 = 0x7f11028e;
    public static final int stringRes0796 = 0x7f11028f;
    public static final int stringRes0797 = 0x7f110290;
    public static final int stringRes0798 = 0x7f110291;
    public static final int stringRes0799 = 0x7f110292;
    /**
     * The suffix jumps from 0799 to 0803 while the value goes from 0x7f110292 to 0x7f110293.
     */
    public static final int stringRes0803 = 0x7f110293;
    public static final int stringRes0804 = 0x7f110294;
    public static final int stringRes0805 = 0x7f110295;
    public static final int stringRes0806 = 0x7f110296;
    public static final int stringRes0807 = 0x7f110297;
    public static final int stringRes0808 = 0x7f110298;
    public static final int stringRes0810 = 0x7f110299;
    public static final int stringRes0811 = 0x7f11029a;
    public static final int stringRes0812 = 0x7f11029b;
    public static final int stringRes0813 = 0x7f11029c;
    public static final int stringRes0814 = 0x7f11029d;
    public static final int stringRes0815 = 0x7f11029e;
    public static final int stringRes0816 = 0x7f11029f;
    public static final int stringRes0817 = 0x7f1102a0;
    /**
     * The values follow the names sorted as text, not as numbers. "stringRes08171" sorts right
     * after "stringRes0817" because it starts with that name and is longer, so it takes the next
     * value, 0x7f1102a1, even though 8171 is a far larger number than 817.
     */
    public static final int stringRes08171 = 0x7f1102a1;
    public static final int stringRes08172 = 0x7f1102a2;
    public static final int stringRes08173 = 0x7f1102a3;
    public static final int stringRes08174 = 0x7f1102a4;
    public static final int stringRes08175 = 0x7f1102a5;
    public static final int stringRes08176 = 0x7f1102a6;
    public static final int stringRes08177 = 0x7f1102a7;
    public static final int stringRes08178 = 0x7f1102a8;
    public static final int stringRes08179 = 0x7f1102a9;
    /**
     * As text, "08179" sorts before "0818" because the fourth digit 7 is lower than 8. So
     * stringRes0818 receives 0x7f1102aa, one above stringRes08179 at 0x7f1102a9, and not a value
     * next to stringRes0817.
     */
    public static final int stringRes0818 = 0x7f1102aa;
    /**
     * The same text ordering puts the five-digit names 08180 through 08189 after 0818, filling
     * 0x7f1102ab through 0x7f1102b4 before stringRes0819 takes 0x7f1102b5.
     */
    public static final int stringRes08180 = 0x7f1102ab;
    public static final int stringRes08181 = 0x7f1102ac;
    public static final int stringRes08182 = 0x7f1102ad;
    public static final int stringRes08183 = 0x7f1102ae;
    public static final int stringRes08184 = 0x7f1102af;
    public static final int stringRes08185 = 0x7f1102b0;
    public static final int stringRes08186 = 0x7f1102b1;
    public static final int stringRes08187 = 0x7f1102b2;
    public static final int stringRes08188 = 0x7f1102b3;
    public static final int stringRes08189 = 0x7f1102b4;
    public static final int stringRes0819 = 0x7f1102b5;
    /**
     * The pattern repeats here: stringRes08190 and stringRes08191 sit between 0819 and 0820,
     * holding 0x7f1102b6 and 0x7f1102b7.
     */
    public static final int stringRes08190 = 0x7f1102b6;
    public static final int stringRes08191 = 0x7f1102b7;
    /**
     * Back to four-digit suffixes. stringRes0820 gets 0x7f1102b8, two above stringRes0819
     * (0x7f1102b5 + 3 fields later minus the one for itself), because the two five-digit names
     * took the values in between.
     */
    public static final int stringRes0820 = 0x7f1102b8;
    public static final int stringRes0821 = 0x7f1102b9;
    public static final int stringRes0822 = 0x7f1102ba;
    public static final int stringRes0823 = 0x7f1102bb;
    public static final int stringRes0824 = 0x7f1102bc;
    public static final int stringRes0825 = 0x7f1102bd;
    public static final int stringRes0826 = 0x7f1102be;
    public static final int stringRes0827 = 0x7f1102bf;
    public static final int stringRes0828 = 0x7f1102c0;
    public static final int stringRes0829 = 0x7f1102c1;
    public static final int stringRes0830 = 0x7f1102c2;
    public static final int stringRes0831 = 0x7f1102c3;
    public static final int stringRes0832 = 0x7f1102c4;
    public static final int stringRes0833 = 0x7f1102c5;
    public static final int stringRes0834 = 0x7f1102c6;
    public static final int stringRes0835 = 0x7f1102c7;
    /**
     * The suffix jumps from 0835 to 0837 while the value steps from 0x7f1102c7 to 0x7f1102c8.
     */
    public static final int stringRes0837 = 0x7f1102c8;
    public static final int stringRes0838 = 0x7f1102c9;
    public static final int stringRes0839 = 0x7f1102ca;
    public static final int stringRes0840 = 0x7f1102cb;
    public static final int stringRes0841 = 0x7f1102cc;
    public static final int stringRes0842 = 0x7f1102cd;
    public static final int stringRes0843 = 0x7f1102ce;
    public static final int stringRes0844 = 0x7f1102cf;
    public static final int stringRes0845 = 0x7f1102d0;
    public static final int stringRes0846 = 0x7f1102d1;
    public static final int stringRes0847 = 0x7f1102d2;
    public static final int stringRes0848 = 0x7f1102d3;
    public static final int stringRes0849 = 0x7f1102d4;
    public static final int stringRes0850 = 0x7f1102d5;
    public static final int stringRes0851 = 0x7f1102d6;
    public static final int stringRes0852 = 0x7f1102d7;
    public static final int stringRes0853 = 0x7f1102d8;
    public static final int stringRes0854 = 0x7f1102d9;
    public static final int stringRes0855 = 0x7f1102da;
    public static final int stringRes0856 = 0x7f1102db;
    public static final int stringRes0857 = 0x7f1102dc;
    public static final int stringRes0858 = 0x7f1102dd;
    public static final int stringRes0859 = 0x7f1102de;
    public static final int stringRes0860 = 0x7f1102df;
    public static final int stringRes0861 = 0x7f1102e0;
    public static final int stringRes0862 = 0x7f1102e1;
    public static final int stringRes0863 = 0x7f1102e2;
    /**
     * The suffix goes from 0863 to 0865, and the value goes from 0x7f1102e2 to 0x7f1102e3.
     */
    public static final int stringRes0865 = 0x7f1102e3;
    public static final int stringRes0866 = 0x7f1102e4;
    public static final int stringRes0867 = 0x7f1102e5;
    public static final int stringRes0868 = 0x7f1102e6;
    public static final int stringRes0869 = 0x7f1102e7;
    public static final int stringRes0870 = 0x7f1102e8;
    public static final int stringRes0871 = 0x7f1102e9;
    public static final int stringRes0872 = 0x7f1102ea;
    public static final int stringRes0873 = 0x7f1102eb;
    public static final int stringRes0874 = 0x7f1102ec;
    public static final int stringRes0875 = 0x7f1102ed;
    public static final int stringRes0876 = 0x7f1102ee;
    public static final int stringRes0877 = 0x7f1102ef;
    public static final int stringRes0878 = 0x7f1102f0;
    public static final int stringRes0879 = 0x7f1102f1;
    public static final int stringRes0880 = 0x7f1102f2;
    public static final int stringRes0881 = 0x7f1102f3;
    public static final int stringRes0882 = 0x7f1102f4;
    public static final int stringRes0883 = 0x7f1102f5;
    public static final int stringRes0884 = 0x7f1102f6;
    public static final int stringRes0885 = 0x7f1102f7;
    public static final int stringRes0886 = 0x7f1102f8;
    public static final int stringRes0887 = 0x7f1102f9;
    public static final int stringRes0888 = 0x7f1102fa;
    public static final int stringRes0889 = 0x7f1102fb;
    public static final int stringRes0890 = 0x7f1102fc;
    public static final int stringRes0891 = 0x7f1102fd;
    public static final int stringRes0892 = 0x7f1102fe;
    public static final int stringRes0893 = 0x7f1102ff;
    /**
     * The low digits roll from 0x2ff to 0x300 here, the same kind of multi-digit carry seen
     * earlier from 0x1ff to 0x200.
     */
    public static final int stringRes0894 = 0x7f110300;
    public static final int stringRes0895 = 0x7f110301;
    public static final int stringRes0896 = 0x7f110302;
    public static final int stringRes0897 = 0x7f110303;
    public static final int stringRes0898 = 0x7f110304;
    public static final int stringRes0899 = 0x7f110305;
    public static final int stringRes0900 = 0x7f110306;
    public static final int stringRes0901 = 0x7f110307;
    public static final int stringRes0902 = 0x7f110308;
    public static final int stringRes0903 = 0x7f110309;
    public static final int stringRes0904 = 0x7f11030a;
    public static final int stringRes0905 = 0x7f11030b;
    public static final int stringRes0906 = 0x7f11030c;
    public static final int stringRes0907 = 0x7f11030d;
    public static final int stringRes0908 = 0x7f11030e;
    public static final int stringRes0909 = 0x7f11030f;
    public static final int stringRes0910 = 0x7f110310;
    public static final int stringRes0911 = 0x7f110311;
    public static final int stringRes0912 = 0x7f110312;
    public static final int stringRes0913 = 0x7f110313;
    public static final int stringRes0914 = 0x7f110314;
    public static final int stringRes0915 = 0x7f110315;
    public static final int stringRes0916 = 0x7f110316;
    public static final int stringRes0917 = 0x7f110317;
    public static final int stringRes0918 = 0x7f110318;
    public static final int stringRes0919 = 0x7f110319;
    public static final int stringRes0920 = 0x7f11031a;
    public static final int stringRes0921 = 0x7f11031b;
    public static final int stringRes0922 = 0x7f11031c;
    public static final int stringRes0923 = 0x7f11031d;
    public static final int stringRes0924 = 0x7f11031e;
    public static final int stringRes0925 = 0x7f11031f;
    public static final int stringRes0926 = 0x7f110320;
    public static final int stringRes0927 = 0x7f110321;
    public static final int stringRes0928 = 0x7f110322;
    public static final int stringRes0929 = 0x7f110323;
    public static final int stringRes0930 = 0x7f110324;
    public static final int stringRes0931 = 0x7f110325;
    public static final int stringRes0932 = 0x7f110326;
    public static final int stringRes0933 = 0x7f110327;
    /**
     * The suffix jumps from 0933 to 0935, with the value going from 0x7f110327 to 0x7f110328.
     */
    public static final int stringRes0935 = 0x7f110328;
    public static final int stringRes0936 = 0x7f110329;
    public static final int stringRes0937 = 0x7f11032a;
    public static final int stringRes0938 = 0x7f11032b;
    public static final int stringRes0939 = 0x7f11032c;
    /**
     * The suffix jumps from 0939 to 0941, and the value steps from 0x7f11032c to 0x7f11032d.
     */
    public static final int stringRes0941 = 0x7f11032d;
    public static final int stringRes0942 = 0x7f11032e;
    public static final int stringRes0943 = 0x7f11032f;
    public static final int stringRes0944 = 0x7f110330;
    public static final int stringRes0945 = 0x7f110331;
    public static final int stringRes0946 = 0x7f110332;
    public static final int stringRes0947 = 0x7f110333;
    public static final int stringRes0948 = 0x7f110334;
    public static final int stringRes0949 = 0x7f110335;
    public static final int stringRes0950 = 0x7f110336;
    public static final int stringRes0951 = 0x7f110337;
    public static final int stringRes0952 = 0x7f110338;
    public static final int stringRes0953 = 0x7f110339;
    public static final int stringRes0954 = 0x7f11033a;
    public static final int stringRes0955 = 0x7f11033b;
    public static final int stringRes0956 = 0x7f11033c;
    public static final int stringRes0957 = 0x7f11033d;
    public static final int stringRes0958 = 0x7f11033e;
    public static final int stringRes0959 = 0x7f11033f;
    public static final int stringRes0960 = 0x7f110340;
    public static final int stringRes0961 = 0x7f110341;
    public static final int stringRes0962 = 0x7f110342;
    public static final int stringRes0963 = 0x7f110343;
    public static final int stringRes0964 = 0x7f110344;
    public static final int stringRes0965 = 0x7f110345;
    public static final int stringRes0966 = 0x7f110346;
    public static final int stringRes0967 = 0x7f110347;
    public static final int stringRes0968 = 0x7f110348;
    public static final int stringRes0969 = 0x7f110349;
    public static final int stringRes0970 = 0x7f11034a;
    public static final int stringRes0971 = 0x7f11034b;
    public static final int stringRes0972 = 0x7f11034c;
    public static final int stringRes0973 = 0x7f11034d;
    public static final int stringRes0974 = 0x7f11034e;
    public static final int stringRes0975 = 0x7f11034f;
    public static final int stringRes0976 = 0x7f110350;
    public static final int stringRes0977 = 0x7f110351;
    public static final int stringRes0978 = 0x7f110352;
    public static final int stringRes0979 = 0x7f110353;
    public static final int stringRes0980 = 0x7f110354;
    public static final int stringRes0981 = 0x7f110355;
    public static final int stringRes0982 = 0x7f110356;
    public static final int stringRes0983 = 0x7f110357;
    public static final int stringRes0984 = 0x7f110358;
    /**
     * Last of the four-digit suffixes, at 0x7f110359.
     */
    public static final int stringRes0985 = 0x7f110359;
    /**
     * The names switch to seven-digit suffixes starting at 1000001. As text, "1000001" sorts after
     * "0985" because its first character 1 is higher than 0, so the run simply continues at
     * 0x7f11035a with no jump in value.
     */
    public static final int stringRes1000001 = 0x7f11035a;
    public static final int stringRes1000002 = 0x7f11035b;
    public static final int stringRes1000003 = 0x7f11035c;
    public static final int stringRes1000004 = 0x7f11035d;
    public static final int stringRes1000005 = 0x7f11035e;
    public static final int stringRes1000006 = 0x7f11035f;
    public static final int stringRes1000007 = 0x7f110360;
    public static final int stringRes1000008 = 0x7f110361;
    public static final int stringRes1000009 = 0x7f110362;
    public static final int stringRes1000010 = 0x7f110363;
    public static final int stringRes1000011 = 0x7f110364;
    public static final int stringRes1000012 = 0x7f110365;
    public static final int stringRes1000013 = 0x7f110366;
    public static final int stringRes1000014 = 0x7f110367;
    public static final int stringRes1000015 = 0x7f110368;
    public static final int stringRes1000016 = 0x7f110369;
    public static final int stringRes1000017 = 0x7f11036a;
    public static final int stringRes1000018 = 0x7f11036b;
    public static final int stringRes1000019 = 0x7f11036c;
    public static final int stringRes1000020 = 0x7f11036d;
    public static final int stringRes1000021 = 0x7f11036e;
    public static final int stringRes1000022 = 0x7f11036f;
    public static final int stringRes1000023 = 0x7f110370;
    public static final int stringRes1000024 = 0x7f110371;
    public static final int stringRes1000025 = 0x7f110372;
    public static final int stringRes1000026 = 0x7f110373;
    public static final int stringRes1000027 = 0x7f110374;
    public static final int stringRes1000028 = 0x7f110375;
    public static final int stringRes1000029 = 0x7f110376;
    public static final int stringRes1000030 = 0x7f110377;
    public static final int stringRes1000031 = 0x7f110378;
    public static final int stringRes1000032 = 0x7f110379;
    public static final int stringRes1000033 = 0x7f11037a;
    public static final int stringRes1000034 = 0x7f11037b;
    public static final int stringRes1000035 = 0x7f11037c;
    public static final int stringRes1000036 = 0x7f11037d;
    public static final int stringRes1000037 = 0x7f11037e;
    public static final int stringRes1000038 = 0x7f11037f;
    public static final int stringRes1000039 = 0x7f110380;
    public static final int stringRes1000040 = 0x7f110381;
    public static final int stringRes1000041 = 0x7f110382;
    public static final int stringRes1000042 = 0x7f110383;
    public static final int stringRes1000043 = 0x7f110384;
    public static final int stringRes1000044 = 0x7f110385;
    public static final int stringRes1000045 = 0x7f110386;
    public static final int stringRes1000046 = 0x7f110387;
    public static final int stringRes1000047 = 0x7f110388;
    public static final int stringRes1000048 = 0x7f110389;
    public static final int stringRes1000049 = 0x7f11038a;
    public static final int stringRes1000050 = 0x7f11038b;
    public static final int stringRes1000051 = 0x7f11038c;
    public static final int stringRes1000052 = 0x7f11038d;
    public static final int stringRes1000053 = 0x7f11038e;
    public static final int stringRes1000054 = 0x7f11038f;
    public static final int stringRes1000055 = 0x7f110390;
    public static final int stringRes1000056 = 0x7f110391;
    public static final int stringRes1000057 = 0x7f110392;
    public static final int stringRes1000058 = 0x7f110393;
    public static final int stringRes1000059 = 0x7f110394;
    public static final int stringRes1000060 = 0x7f110395;
    public static final int stringRes1000061 = 0x7f110396;
    public static final int stringRes1000062 = 0x7f110397;
    public static final int stringRes1000063 = 0x7f110398;
    public static final int stringRes1000064 = 0x7f110399;
    public static final int stringRes1000065 = 0x7f11039a;
    public static final int stringRes1000066 = 0x7f11039b;
    public static final int stringRes1000067 = 0x7f11039c;
    public static final int stringRes1000068 = 0x7f11039d;
    public static final int stringRes1000069 = 0x7f11039e;
    public static final int stringRes1000070 = 0x7f11039f;
    public static final int stringRes1000071 = 0x7f1103a0;
    public static final int stringRes1000072 = 0x7f1103a1;
    public static final int stringRes1000073 = 0x7f1103a2;
    public static final int stringRes1000074 = 0x7f1103a3;
    public static final int stringRes1000075 = 0x7f1103a4;
    public static final int stringRes1000076 = 0x7f1103a5;
    public static final int stringRes1000077 = 0x7f1103a6;
    public static final int stringRes1000078 = 0x7f1103a7;
    public static final int stringRes1000079 = 0x7f1103a8;
    public static final int stringRes1000080 = 0x7f1103a9;
    public static final int stringRes1000081 = 0x7f1103aa;
    public static final int stringRes1000082 = 0x7f1103ab;
    public static final int stringRes1000083 = 0x7f1103ac;
    public static final int stringRes1000084 = 0x7f1103ad;
    public static final int stringRes1000085 = 0x7f1103ae;
    public static final int stringRes1000086 = 0x7f1103af;
    public static final int stringRes1000087 = 0x7f1103b0;
    public static final int stringRes1000088 = 0x7f1103b1;
    public static final int stringRes1000089 = 0x7f1103b2;
    public static final int stringRes1000090 = 0x7f1103b3;
    public static final int stringRes1000091 = 0x7f1103b4;
    /**
     * A longer name, 10000911, sits between 1000091 and 1000092. It takes 0x7f1103b5, so
     * stringRes1000092 moves up to 0x7f1103b6 instead of following 1000091 directly. This is the
     * same text ordering as the 0817/08171 case.
     */
    public static final int stringRes10000911 = 0x7f1103b5;
    public static final int stringRes1000092 = 0x7f1103b6;
    public static final int stringRes1000093 = 0x7f1103b7;
    public static final int stringRes1000094 = 0x7f1103b8;
    public static final int stringRes1000095 = 0x7f1103b9;
    /**
     * stringRes10000950 sorts after 1000095 and before 1000096 as text, so it takes 0x7f1103ba and
     * stringRes1000096 lands on 0x7f1103bb.
     */
    public static final int stringRes10000950 = 0x7f1103ba;
    public static final int stringRes1000096 = 0x7f1103bb;
    public static final int stringRes1000097 = 0x7f1103bc;
    public static final int stringRes1000098 = 0x7f1103bd;
    public static final int stringRes1000099 = 0x7f1103be;
    /**
     * Here the seven-digit suffixes cross from 1000099 to 1000100. That is also increasing as
     * text, so the values keep stepping by one, from 0x7f1103be to 0x7f1103bf.
     */
    public static final int stringRes1000100 = 0x7f1103bf;
    public static final int stringRes1000101 = 0x7f1103c0;
    public static final int stringRes1000102 = 0x7f1103c1;
    public static final int stringRes1000103 = 0x7f1103c2;
    public static final int stringRes1000104 = 0x7f1103c3;
    public static final int stringRes1000105 = 0x7f1103c4;
    public static final int stringRes1000106 = 0x7f1103c5;
    public static final int stringRes1000107 = 0x7f1103c6;
    public static final int stringRes1000108 = 0x7f1103c7;
    public static final int stringRes1000109 = 0x7f1103c8;
    public static final int stringRes1000110 = 0x7f1103c9;
    public static final int stringRes1000111 = 0x7f1103ca;
    public static final int stringRes1000112 = 0x7f1103cb;
    public static final int stringRes1000113 = 0x7f1103cc;
    public static final int stringRes1000114 = 0x7f1103cd;
    public static final int stringRes1000115 = 0x7f1103ce;
    public static final int stringRes1000116 = 0x7f1103cf;
    public static final int stringRes1000117 = 0x7f1103d0;
    public static final int stringRes1000118 = 0x7f1103d1;
    public static final int stringRes1000119 = 0x7f1103d2;
    public static final int stringRes1000120 = 0x7f1103d3;
    public static final int stringRes1000121 = 0x7f1103d4;
    public static final int stringRes1000122 = 0x7f1103d5;
    public static final int stringRes1000123 = 0x7f1103d6;
    public static final int stringRes1000124 = 0x7f1103d7;
    public static final int stringRes1000125 = 0x7f1103d8;
    public static final int stringRes1000126 = 0x7f1103d9;
    public static final int stringRes1000127 = 0x7f1103da;
    public static final int stringRes1000128 = 0x7f1103db;
    public static final int stringRes1000129 = 0x7f1103dc;
    public static final int stringRes1000130 = 0x7f1103dd;
    public static final int stringRes1000131 = 0x7f1103de;
    public static final int stringRes1000132 = 0x7f1103df;
    public static final int stringRes1000133 = 0x7f1103e0;
    public static final int stringRes1000134 = 0x7f1103e1;
    /**
     * Highest value in the run. Since 0x7f1103e2 - 0x7f1101f7 = 0x1eb = 491 and there are 492
     * fields, the run has no gaps and no repeats. All the values stay below 0x7fffffff, so each
     * one is a positive int and none overflows.
     */
    public static final int stringRes1000135 = 0x7f1103e2;
}
