/*
 * Holds a flat table of named int constants and nothing else: no methods, no state beyond the
 * constants, and no order of calls to keep. Callers read a field by name and pass the number on.
 * Each value is exactly one more than the value declared before it, running from 0x7f11060c on the
 * first field to 0x7f110814 on the last. Values follow declaration order, not the number in the
 * name, so a field's value cannot be worked out from its suffix.
 */
package com.evmebex.voice;

/**
 * The class is final, so nothing can extend it. Every field is a public static final int with a
 * literal initializer, which makes each one a compile-time constant. Java copies such constants
 * into any class that uses them when that class is compiled. If a value here is changed, every
 * user must be recompiled or it keeps the old number. Because they are constants, the fields can
 * also serve as switch case labels.
 */
public final class R$string
{
    /**
     * The first value is 0x7f11060c, which is 2131822092 in decimal. The high byte 0x7f leaves the
     * sign bit clear, so this and every later value here is a positive int. Stepping one per field
     * up to 0x7f110814 (2131822612) adds 520, which fits the 521 fields in the class.
     */
    public static final int stringResId1510 = 0x7f11060c;
    public static final int stringResId1511 = 0x7f11060d;
    public static final int stringResId1512 = 0x7f11060e;
    public static final int stringResId1513 = 0x7f11060f;
    public static final int stringResId1514 = 0x7f110610;
    public static final int stringResId1515 = 0x7f110611;
    public static final int stringResId1516 = 0x7f110612;
    public static final int stringResId1517 = 0x7f110613;
    public static final int stringResId1518 = 0x7f110614;
    public static final int stringResId1519 = 0x7f110615;
    public static final int stringResId1520 = 0x7f110616;
    public static final int stringResId1521 = 0x7f110617;
    public static final int stringResId1522 = 0x7f110618;
    public static final int stringResId1523 = 0x7f110619;
    public static final int stringResId1524 = 0x7f11061a;
    public static final int stringResId1525 = 0x7f11061b;
    public static final int stringResId1526 = 0x7f11061c;
    public static final int stringResId1527 = 0x7f11061d;
    public static final int stringResId1528 = 0x7f11061e;
    public static final int stringResId1529 = 0x7f11061f;
    public static final int stringResId1530 = 0x7f110620;
    public static final int stringResId1531 = 0x7f110621;
    public static final int stringResId1532 = 0x7f110622;
    public static final int stringResId1533 = 0x7f110623;
    public static final int stringResId1534 = 0x7f110624;
    public static final int stringResId1535 = 0x7f110625;
    public static final int stringResId1536 = 0x7f110626;
    public static final int stringResId1537 = 0x7f110627;
    public static final int stringResId1538 = 0x7f110628;
    public static final int stringResId1539 = 0x7f110629;
    public static final int stringResId1540 = 0x7f11062a;
    public static final int stringResId1541 = 0x7f11062b;
    public static final int stringResId1542 = 0x7f11062c;
    public static final int stringResId1543 = 0x7f11062d;
    /**
     * The name suffix jumps from 1543 to 1545, but the value still rises by one, from 0x7f11062d
     * to 0x7f11062e. A gap in the names never leaves a gap in the numbers. Code that computes a
     * value from a suffix, such as assuming 1545 maps to the first value plus 35, would get the
     * wrong field.
     */
    public static final int stringResId1545 = 0x7f11062e;
    public static final int stringResId1546 = 0x7f11062f;
    public static final int stringResId1547 = 0x7f110630;
    public static final int stringResId1548 = 0x7f110631;
    public static final int stringResId1549 = 0x7f110632;
    public static final int stringResId1550 = 0x7f110633;
    public static final int stringResId1551 = 0x7f110634;
    public static final int stringResId1552 = 0x7f110635;
    public static final int stringResId1553 = 0x7f110636;
    public static final int stringResId1554 = 0x7f110637;
    public static final int stringResId1555 = 0x7f110638;
    public static final int stringResId1556 = 0x7f110639;
    public static final int stringResId1557 = 0x7f11063a;
    public static final int stringResId1558 = 0x7f11063b;
    public static final int stringResId1559 = 0x7f11063c;
    public static final int stringResId1560 = 0x7f11063d;
    public static final int stringResId1561 = 0x7f11063e;
    public static final int stringResId1562 = 0x7f11063f;
    public static final int stringResId1563 = 0x7f110640;
    public static final int stringResId1564 = 0x7f110641;
    public static final int stringResId1565 = 0x7f110642;
    public static final int stringResId1566 = 0x7f110643;
    public static final int stringResId1567 = 0x7f110644;
    public static final int stringResId1568 = 0x7f110645;
    public static final int stringResId1569 = 0x7f110646;
    /**
     * Here the suffix leaps from 1569 to 1595, a jump of 26, while the value moves only from
     * 0x7f110646 to 0x7f110647. This is the widest jump in the lower run of names. It shows
     * clearly that the suffix number and the value are independent of each other.
     */
    public static final int stringResId1595 = 0x7f110647;
    public static final int stringResId1596 = 0x7f110648;
    public static final int stringResId1597 = 0x7f110649;
    public static final int stringResId1598 = 0x7f11064a;
    public static final int stringResId1599 = 0x7f11064b;
    public static final int stringResId1600 = 0x7f11064c;
    public static final int stringResId1601 = 0x7f11064d;
    public static final int stringResId1602 = 0x7f11064e;
    public static final int stringResId1603 = 0x7f11064f;
    public static final int stringResId1604 = 0x7f110650;
    public static final int stringResId1605 = 0x7f110651;
    public static final int stringResId1606 = 0x7f110652;
    public static final int stringResId1607 = 0x7f110653;
    public static final int stringResId1608 = 0x7f110654;
    public static final int stringResId1609 = 0x7f110655;
    public static final int stringResId1610 = 0x7f110656;
    public static final int stringResId1611 = 0x7f110657;
    public static final int stringResId1612 = 0x7f110658;
    public static final int stringResId1613 = 0x7f110659;
    public static final int stringResId1614 = 0x7f11065a;
    public static final int stringResId1615 = 0x7f11065b;
    public static final int stringResId1616 = 0x7f11065c;
    public static final int stringResId1617 = 0x7f11065d;
    public static final int stringResId1618 = 0x7f11065e;
    public static final int stringResId1619 = 0x7f11065f;
    public static final int stringResId1620 = 0x7f110660;
    public static final int stringResId1621 = 0x7f110661;
    public static final int stringResId1622 = 0x7f110662;
    public static final int stringResId1623 = 0x7f110663;
    public static final int stringResId1624 = 0x7f110664;
    public static final int stringResId1625 = 0x7f110665;
    public static final int stringResId1626 = 0x7f110666;
    public static final int stringResId1627 = 0x7f110667;
    public static final int stringResId1628 = 0x7f110668;
    public static final int stringResId1629 = 0x7f110669;
    /**
     * The suffix passes from 1629 to 1631, and the value steps by one, from 0x7f110669 to
     * 0x7f11066a. A new entry placed between these two would shift every later value by one. So
     * would an entry placed anywhere in the sequence, if the values are to stay consecutive.
     */
    public static final int stringResId1631 = 0x7f11066a;
    public static final int stringResId1632 = 0x7f11066b;
    public static final int stringResId1633 = 0x7f11066c;
    public static final int stringResId1634 = 0x7f11066d;
    public static final int stringResId1635 = 0x7f11066e;
    public static final int stringResId1636 = 0x7f11066f;
    public static final int stringResId1637 = 0x7f110670;
    public static final int stringResId1638 = 0x7f110671;
    public static final int stringResId1639 = 0x7f110672;
    public static final int stringResId1640 = 0x7f110673;
    public static final int stringResId1641 = 0x7f110674;
    public static final int stringResId1642 = 0x7f110675;
    public static final int stringResId1643 = 0x7f110676;
    public static final int stringResId1644 = 0x7f110677;
    public static final int stringResId1645 = 0x7f110678;
    public static final int stringResId1646 = 0x7f110679;
    public static final int stringResId1647 = 0x7f11067a;
    public static final int stringResId1648 = 0x7f11067b;
    public static final int stringResId1649 = 0x7f11067c;
    public static final int stringResId1650 = 0x7f11067d;
    public static final int stringResId1651 = 0x7f11067e;
    public static final int stringResId1652 = 0x7f11067f;
    public static final int stringResId1653 = 0x7f110680;
    public static final int stringResId1654 = 0x7f110681;
    public static final int stringResId1655 = 0x7f110682;
    public static final int stringResId1656 = 0x7f110683;
    public static final int stringResId1657 = 0x7f110684;
    public static final int stringResId1658 = 0x7f110685;
    public static final int stringResId1659 = 0x7f110686;
    public static final int stringResId1660 = 0x7f110687;
    /**
     * The suffix goes from 1660 to 1662 as the value goes from 0x7f110687 to 0x7f110688, keeping
     * the step of one.
     */
    public static final int stringResId1662 = 0x7f110688;
    public static final int stringResId1663 = 0x7f110689;
    public static final int stringResId1664 = 0x7f11068a;
    public static final int stringResId1665 = 0x7f11068b;
    public static final int stringResId1666 = 0x7f11068c;
    public static final int stringResId1667 = 0x7f11068d;
    public static final int stringResId1668 = 0x7f11068e;
    public static final int stringResId1669 = 0x7f11068f;
    public static final int stringResId1670 = 0x7f110690;
    public static final int stringResId1671 = 0x7f110691;
    public static final int stringResId1672 = 0x7f110692;
    public static final int stringResId1673 = 0x7f110693;
    public static final int stringResId1674 = 0x7f110694;
    public static final int stringResId1675 = 0x7f110695;
    public static final int stringResId1676 = 0x7f110696;
    public static final int stringResId1677 = 0x7f110697;
    public static final int stringResId1678 = 0x7f110698;
    public static final int stringResId1679 = 0x7f110699;
    public static final int stringResId1680 = 0x7f11069a;
    public static final int stringResId1681 = 0x7f11069b;
    public static final int stringResId1682 = 0x7f11069c;
    public static final int stringResId1683 = 0x7f11069d;
    public static final int stringResId1684 = 0x7f11069e;
    public static final int stringResId1685 = 0x7f11069f;
    public static final int stringResId1686 = 0x7f1106a0;
    public static final int stringResId1687 = 0x7f1106a1;
    /**
     * The suffix passes from 1687 to 1689 with the value moving from 0x7f1106a1 to 0x7f1106a2. Two
     * fields later, the suffix passes from 1690 to 1692 in the same way.
     */
    public static final int stringResId1689 = 0x7f1106a2;
    public static final int stringResId1690 = 0x7f1106a3;
    /**
     * The suffix skips from 1690 to 1692 while the value goes from 0x7f1106a3 to 0x7f1106a4, still
     * one apart.
     */
    public static final int stringResId1692 = 0x7f1106a4;
    public static final int stringResId1693 = 0x7f1106a5;
    public static final int stringResId1694 = 0x7f1106a6;
    public static final int stringResId1695 = 0x7f1106a7;
    public static final int stringResId1696 = 0x7f1106a8;
    public static final int stringResId1697 = 0x7f1106a9;
    public static final int stringResId1698 = 0x7f1106aa;
    public static final int stringResId1699 = 0x7f1106ab;
    public static final int stringResId1700 = 0x7f1106ac;
    public static final int stringResId1701 = 0x7f1106ad;
    public static final int stringResId1702 = 0x7f1106ae;
    public static final int stringResId1703 = 0x7f1106af;
    public static final int stringResId1704 = 0x7f1106b0;
    public static final int stringResId1705 = 0x7f1106b1;
    public static final int stringResId1706 = 0x7f1106b2;
    public static final int stringResId1707 = 0x7f1106b3;
    public static final int stringResId1708 = 0x7f1106b4;
    public static final int stringResId1709 = 0x7f1106b5;
    public static final int stringResId1710 = 0x7f1106b6;
    public static final int stringResId1711 = 0x7f1106b7;
    public static final int stringResId1712 = 0x7f1106b8;
    public static final int stringResId1713 = 0x7f1106b9;
    public static final int stringResId1714 = 0x7f1106ba;
    public static final int stringResId1715 = 0x7f1106bb;
    public static final int stringResId1716 = 0x7f1106bc;
    public static final int stringResId1717 = 0x7f1106bd;
    public static final int stringResId1718 = 0x7f1106be;
    public static final int stringResId1719 = 0x7f1106bf;
    public static final int stringResId1720 = 0x7f1106c0;
    public static final int stringResId1721 = 0x7f1106c1;
    public static final int stringResId1722 = 0x7f1106c2;
    public static final int stringResId1723 = 0x7f1106c3;
    public static final int stringResId1724 = 0x7f1106c4;
    public static final int stringResId1725 = 0x7f1106c5;
    public static final int stringResId1726 = 0x7f1106c6;
    public static final int stringResId1727 = 0x7f1106c7;
    public static final int stringResId1728 = 0x7f1106c8;
    public static final int stringResId1729 = 0x7f1106c9;
    public static final int stringResId1730 = 0x7f1106ca;
    public static final int stringResId1731 = 0x7f1106cb;
    public static final int stringResId1732 = 0x7f1106cc;
    public static final int stringResId1733 = 0x7f1106cd;
    public static final int stringResId1734 = 0x7f1106ce;
    public static final int stringResId1735 = 0x7f1106cf;
    public static final int stringResId1736 = 0x7f1106d0;
    public static final int stringResId1737 = 0x7f1106d1;
    public static final int stringResId1738 = 0x7f1106d2;
    public static final int stringResId1739 = 0x7f1106d3;
    public static final int stringResId1740 = 0x7f1106d4;
    public static final int stringResId1741 = 0x7f1106d5;
    public static final int stringResId1742 = 0x7f1106d6;
    public static final int stringResId1743 = 0x7f1106d7;
    public static final int stringResId1744 = 0x7f1106d8;
    public static final int stringResId1745 = 0x7f1106d9;
    public static final int stringResId1746 = 0x7f1106da;
    public static final int stringResId1747 = 0x7f1106db;
    public static final int stringResId1748 = 0x7f1106dc;
    public static final int stringResId1749 = 0x7f1106dd;
    public static final int stringResId1750 = 0x7f1106de;
    public static final int stringResId1751 = 0x7f1106df;
    public static final int stringResId1752 = 0x7f1106e0;
    public static final int stringResId1753 = 0x7f1106e1;
    public static final int stringResId1754 = 0x7f1106e2;
    public static final int stringResId1755 = 0x7f1106e3;
    public static final int stringResId1756 = 0x7f1106e4;
    public static final int stringResId1757 = 0x7f1106e5;
    public static final int stringResId1758 = 0x7f1106e6;
    public static final int stringResId1759 = 0x7f1106e7;
    public static final int stringResId1760 = 0x7f1106e8;
    public static final int stringResId1761 = 0x7f1106e9;
    public static final int stringResId1762 = 0x7f1106ea;
    public static final int stringResId1763 = 0x7f1106eb;
    public static final int stringResId1764 = 0x7f1106ec;
    public static final int stringResId1765 = 0x7f1106ed;
    public static final int stringResId1766 = 0x7f1106ee;
    public static final int stringResId1767 = 0x7f1106ef;
    public static final int stringResId1768 = 0x7f1106f0;
    public static final int stringResId1769 = 0x7f1106f1;
    public static final int stringResId1770 = 0x7f1106f2;
    public static final int stringResId1771 = 0x7f1106f3;
    public static final int stringResId1772 = 0x7f1106f4;
    public static final int stringResId1773 = 0x7f1106f5;
    public static final int stringResId1774 = 0x7f1106f6;
    public static final int stringResId1775 = 0x7f1106f7;
    public static final int stringResId1776 = 0x7f1106f8;
    public static final int stringResId1777 = 0x7f1106f9;
    public static final int stringResId1778 = 0x7f1106fa;
    public static final int stringResId1779 = 0x7f1106fb;
    public static final int stringResId1780 = 0x7f1106fc;
    public static final int stringResId1781 = 0x7f1106fd;
    public static final int stringResId1782 = 0x7f1106fe;
    public static final int stringResId1783 = 0x7f1106ff;
    /**
     * The low 16 bits carry from 0x06ff to 0x0700 here with no gap in the value. The step of one
     * holds across the byte boundary as it does everywhere else.
     */
    public static final int stringResId1784 = 0x7f110700;
    public static final int stringResId1785 = 0x7f110701;
    public static final int stringResId1786 = 0x7f110702;
    public static final int stringResId1787 = 0x7f110703;
    public static final int stringResId1788 = 0x7f110704;
    public static final int stringResId1789 = 0x7f110705;
    public static final int stringResId1790 = 0x7f110706;
    public static final int stringResId1791 = 0x7f110707;
    public static final int stringResId1792 = 0x7f110708;
    public static final int stringResId1793 = 0x7f110709;
    public static final int stringResId1794 = 0x7f11070a;
    public static final int stringResId1795 = 0x7f11070b;
    public static final int stringResId1796 = 0x7f11070c;
    public static final int stringResId1797 = 0x7f11070d;
    public static final int stringResId1798 = 0x7f11070e;
    public static final int stringResId1799 = 0x7f11070f;
    public static final int stringResId1800 = 0x7f110710;
    public static final int stringResId1801 = 0x7f110711;
    public static final int stringResId1802 = 0x7f110712;
    public static final int stringResId1803 = 0x7f110713;
    public static final int stringResId1804 = 0x7f110714;
    public static final int stringResId1805 = 0x7f110715;
    public static final int stringResId1806 = 0x7f110716;
    public static final int stringResId1807 = 0x7f110717;
    public static final int stringResId1808 = 0x7f110718;
    public static final int stringResId1809 = 0x7f110719;
    public static final int stringResId1810 = 0x7f11071a;
    public static final int stringResId1811 = 0x7f11071b;
    public static final int stringResId1812 = 0x7f11071c;
    public static final int stringResId1813 = 0x7f11071d;
    public static final int stringResId1814 = 0x7f11071e;
    public static final int stringResId1815 = 0x7f11071f;
    public static final int stringResId1816 = 0x7f110720;
    public static final int stringResId1817 = 0x7f110721;
    public static final int stringResId1818 = 0x7f110722;
    public static final int stringResId1819 = 0x7f110723;
    public static final int stringResId1820 = 0x7f110724;
    public static final int stringResId1821 = 0x7f110725;
    public static final int stringResId1822 = 0x7f110726;
    public static final int stringResId1823 = 0x7f110727;
    public static final int stringResId1824 = 0x7f110728;
    public static final int stringResId1825 = 0x7f110729;
    public static final int stringResId1826 = 0x7f11072a;
    public static final int stringResId1827 = 0x7f11072b;
    public static final int stringResId1828 = 0x7f11072c;
    public static final int stringResId1829 = 0x7f11072d;
    public static final int stringResId1830 = 0x7f11072e;
    public static final int stringResId1831 = 0x7f11072f;
    public static final int stringResId1832 = 0x7f110730;
    public static final int stringResId1833 = 0x7f110731;
    public static final int stringResId1834 = 0x7f110732;
    public static final int stringResId1835 = 0x7f110733;
    public static final int stringResId1836 = 0x7f110734;
    public static final int stringResId1837 = 0x7f110735;
    public static final int stringResId1838 = 0x7f110736;
    public static final int stringResId1839 = 0x7f110737;
    public static final int stringResId1840 = 0x7f110738;
    public static final int stringResId1841 = 0x7f110739;
    public static final int stringResId1842 = 0x7f11073a;
    public static final int stringResId1843 = 0x7f11073b;
    public static final int stringResId1844 = 0x7f11073c;
    public static final int stringResId1845 = 0x7f11073d;
    public static final int stringResId1846 = 0x7f11073e;
    public static final int stringResId1847 = 0x7f11073f;
    public static final int stringResId1848 = 0x7f110740;
    public static final int stringResId1849 = 0x7f110741;
    public static final int stringResId1850 = 0x7f110742;
    public static final int stringResId1851 = 0x7f110743;
    public static final int stringResId1852 = 0x7f110744;
    public static final int stringResId1853 = 0x7f110745;
    public static final int stringResId1854 = 0x7f110746;
    public static final int stringResId1855 = 0x7f110747;
    public static final int stringResId1856 = 0x7f110748;
    public static final int stringResId1857 = 0x7f110749;
    public static final int stringResId1858 = 0x7f11074a;
    public static final int stringResId1859 = 0x7f11074b;
    public static final int stringResId1860 = 0x7f11074c;
    public static final int stringResId1861 = 0x7f11074d;
    public static final int stringResId1862 = 0x7f11074e;
    public static final int stringResId1863 = 0x7f11074f;
    public static final int stringResId1864 = 0x7f110750;
    public static final int stringResId1865 = 0x7f110751;
    public static final int stringResId1866 = 0x7f110752;
    public static final int stringResId1867 = 0x7f110753;
    public static final int stringResId1868 = 0x7f110754;
    public static final int stringResId1869 = 0x7f110755;
    public static final int stringResId1870 = 0x7f110756;
    public static final int stringResId1871 = 0x7f110757;
    public static final int stringResId1872 = 0x7f110758;
    public static final int stringResId1873 = 0x7f110759;
    public static final int stringResId1874 = 0x7f11075a;
    public static final int stringResId1875 = 0x7f11075b;
    public static final int stringResId1876 = 0x7f11075c;
    public static final int stringResId1877 = 0x7f11075d;
    public static final int stringResId1878 = 0x7f11075e;
    public static final int stringResId1879 = 0x7f11075f;
    public static final int stringResId1880 = 0x7f110760;
    public static final int stringResId1881 = 0x7f110761;
    public static final int stringResId1882 = 0x7f110762;
    public static final int stringResId1883 = 0x7f110763;
    public static final int stringResId1884 = 0x7f110764;
    public static final int stringResId1885 = 0x7f110765;
    public static final int stringResId1886 = 0x7f110766;
    public static final int stringResId1887 = 0x7f110767;
    public static final int stringResId1888 = 0x7f110768;
    public static final int stringResId1889 = 0x7f110769;
    public static final int stringResId1890 = 0x7f11076a;
    public static final int stringResId1891 = 0x7f11076b;
    public static final int stringResId1892 = 0x7f11076c;
    public static final int stringResId1893 = 0x7f11076d;
    public static final int stringResId1894 = 0x7f11076e;
    public static final int stringResId1895 = 0x7f11076f;
    public static final int stringResId1896 = 0x7f110770;
    public static final int stringResId1897 = 0x7f110771;
    public static final int stringResId1898 = 0x7f110772;
    public static final int stringResId1899 = 0x7f110773;
    public static final int stringResId1900 = 0x7f110774;
    public static final int stringResId1901 = 0x7f110775;
    public static final int stringResId1902 = 0x7f110776;
    public static final int stringResId1903 = 0x7f110777;
    public static final int stringResId1904 = 0x7f110778;
    public static final int stringResId1905 = 0x7f110779;
    public static final int stringResId1906 = 0x7f11077a;
    public static final int stringResId1907 = 0x7f11077b;
    public static final int stringResId1908 = 0x7f11077c;
    public static final int stringResId1909 = 0x7f11077d;
    public static final int stringResId1910 = 0x7f11077e;
    public static final int stringResId1911 = 0x7f11077f;
    public static final int stringResId1912 = 0x7f110780;
    public static final int stringResId1913 = 0x7f110781;
    public static final int stringResId1914 = 0x7f110782;
    public static final int stringResId1915 = 0x7f110783;
    public static final int stringResId1916 = 0x7f110784;
    public static final int stringResId1917 = 0x7f110785;
    public static final int stringResId1918 = 0x7f110786;
    public static final int stringResId1919 = 0x7f110787;
    public static final int stringResId1920 = 0x7f110788;
    public static final int stringResId1921 = 0x7f110789;
    public static final int stringResId1922 = 0x7f11078a;
    public static final int stringResId1923 = 0x7f11078b;
    public static final int stringResId1924 = 0x7f11078c;
    public static final int stringResId1925 = 0x7f11078d;
    public static final int stringResId1926 = 0x7f11078e;
    public static final int stringResId1927 = 0x7f11078f;
    public static final int stringResId1928 = 0x7f110790;
    public static final int stringResId1929 = 0x7f110791;
    public static final int stringResId1930 = 0x7f110792;
    public static final int stringResId1931 = 0x7f110793;
    public static final int stringResId1932 = 0x7f110794;
    public static final int stringResId1933 = 0x7f110795;
    public static final int stringResId1934 = 0x7f110796;
    public static final int stringResId1935 = 0x7f110797;
    public static final int stringResId1936 = 0x7f110798;
    public static final int stringResId1937 = 0x7f110799;
    public static final int stringResId1938 = 0x7f11079a;
    public static final int stringResId1939 = 0x7f11079b;
    public static final int stringResId1940 = 0x7f11079c;
    public static final int stringResId1941 = 0x7f11079d;
    public static final int stringResId1942 = 0x7f11079e;
    public static final int stringResId1943 = 0x7f11079f;
    public static final int stringResId1944 = 0x7f1107a0;
    public static final int stringResId1945 = 0x7f1107a1;
    public static final int stringResId1946 = 0x7f1107a2;
    public static final int stringResId1947 = 0x7f1107a3;
    public static final int stringResId1948 = 0x7f1107a4;
    public static final int stringResId1949 = 0x7f1107a5;
    public static final int stringResId1950 = 0x7f1107a6;
    public static final int stringResId1951 = 0x7f1107a7;
    public static final int stringResId1952 = 0x7f1107a8;
    public static final int stringResId1953 = 0x7f1107a9;
    public static final int stringResId1954 = 0x7f1107aa;
    public static final int stringResId1955 = 0x7f1107ab;
    public static final int stringResId1956 = 0x7f1107ac;
    public static final int stringResId1957 = 0x7f1107ad;
    public static final int stringResId1958 = 0x7f1107ae;
    public static final int stringResId1959 = 0x7f1107af;
    public static final int stringResId1960 = 0x7f1107b0;
    public static final int stringResId1961 = 0x7f1107b1;
    public static final int stringResId1962 = 0x7f1107b2;
    public static final int stringResId1963 = 0x7f1107b3;
    public static final int stringResId1964 = 0x7f1107b4;
    public static final int stringResId1965 = 0x7f1107b5;
    public static final int stringResId1966 = 0x7f1107b6;
    public static final int stringResId1967 = 0x7f1107b7;
    public static final int stringResId1968 = 0x7f1107b8;
    public static final int stringResId1969 = 0x7f1107b9;
    public static final int stringResId1970 = 0x7f1107ba;
    /**
     * The suffix passes from 1970 to 1972, and the value goes from 0x7f1107ba to 0x7f1107bb.
     */
    public static final int stringResId1972 = 0x7f1107bb;
    public static final int stringResId1973 = 0x7f1107bc;
    public static final int stringResId1974 = 0x7f1107bd;
    public static final int stringResId1975 = 0x7f1107be;
    public static final int stringResId1976 = 0x7f1107bf;
    public static final int stringResId1977 = 0x7f1107c0;
    public static final int stringResId1978 = 0x7f1107c1;
    /**
     * The suffix passes from 1978 to 1980, and the value goes from 0x7f1107c1 to 0x7f1107c2.
     */
    public static final int stringResId1980 = 0x7f1107c2;
    public static final int stringResId1981 = 0x7f1107c3;
    public static final int stringResId1982 = 0x7f1107c4;
    public static final int stringResId1983 = 0x7f1107c5;
    public static final int stringResId1984 = 0x7f1107c6;
    public static final int stringResId1985 = 0x7f1107c7;
    public static final int stringResId1986 = 0x7f1107c8;
    public static final int stringResId1987 = 0x7f1107c9;
    public static final int stringResId1988 = 0x7f1107ca;
    public static final int stringResId1989 = 0x7f1107cb;
    public static final int stringResId1990 = 0x7f1107cc;
    public static final int stringResId1991 = 0x7f1107cd;
    public static final int stringResId1992 = 0x7f1107ce;
    public static final int stringResId1993 = 0x7f1107cf;
    public static final int stringResId1994 = 0x7f1107d0;
    public static final int stringResId1995 = 0x7f1107d1;
    public static final int stringResId1996 = 0x7f1107d2;
    public static final int stringResId1997 = 0x7f1107d3;
    public static final int stringResId1998 = 0x7f1107d4;
    /**
     * The suffix passes from 1998 to 2000, and the value goes from 0x7f1107d4 to 0x7f1107d5. From
     * this field on, the names are no longer in numeric order.
     */
    public static final int stringResId2000 = 0x7f1107d5;
    /**
     * Fields whose names begin with 2000 and run to seven digits come right after stringResId2000
     * and before stringResId2001. This is the order the names take when compared as text,
     * character by character, not as numbers. The values keep rising by one through this stretch:
     * stringResId2000 is 0x7f1107d5, stringResId2000001 is 0x7f1107d6, and so on.
     */
    public static final int stringResId2000001 = 0x7f1107d6;
    public static final int stringResId2000002 = 0x7f1107d7;
    public static final int stringResId2000003 = 0x7f1107d8;
    /**
     * The suffix jumps from 2000003 to 2000125, yet the value rises only from 0x7f1107d8 to
     * 0x7f1107d9. Name order and value order agree only because both follow the position of the
     * line in the class.
     */
    public static final int stringResId2000125 = 0x7f1107d9;
    public static final int stringResId2000126 = 0x7f1107da;
    public static final int stringResId2000127 = 0x7f1107db;
    public static final int stringResId2000128 = 0x7f1107dc;
    public static final int stringResId2000129 = 0x7f1107dd;
    public static final int stringResId2000130 = 0x7f1107de;
    public static final int stringResId2000131 = 0x7f1107df;
    public static final int stringResId2000132 = 0x7f1107e0;
    public static final int stringResId2000133 = 0x7f1107e1;
    public static final int stringResId2000134 = 0x7f1107e2;
    public static final int stringResId2000135 = 0x7f1107e3;
    public static final int stringResId2000136 = 0x7f1107e4;
    public static final int stringResId2000137 = 0x7f1107e5;
    /**
     * stringResId2001 comes after stringResId2000137 in the class, so it holds the higher value,
     * 0x7f1107e6. This holds even though 2001 is the smaller number. Sorting these fields by the
     * numeric suffix would not match sorting them by value.
     */
    public static final int stringResId2001 = 0x7f1107e6;
    /**
     * The suffix passes from 2001 to 2003, and the value steps from 0x7f1107e6 to 0x7f1107e7.
     */
    public static final int stringResId2003 = 0x7f1107e7;
    public static final int stringResId2004 = 0x7f1107e8;
    public static final int stringResId2005 = 0x7f1107e9;
    public static final int stringResId2006 = 0x7f1107ea;
    public static final int stringResId2007 = 0x7f1107eb;
    public static final int stringResId2008 = 0x7f1107ec;
    public static final int stringResId2009 = 0x7f1107ed;
    public static final int stringResId2010 = 0x7f1107ee;
    public static final int stringResId2011 = 0x7f1107ef;
    public static final int stringResId2012 = 0x7f1107f0;
    public static final int stringResId2013 = 0x7f1107f1;
    public static final int stringResId2014 = 0x7f1107f2;
    public static final int stringResId2015 = 0x7f1107f3;
    public static final int stringResId2016 = 0x7f1107f4;
    public static final int stringResId2017 = 0x7f1107f5;
    public static final int stringResId2018 = 0x7f1107f6;
    public static final int stringResId2019 = 0x7f1107f7;
    public static final int stringResId2020 = 0x7f1107f8;
    public static final int stringResId2021 = 0x7f1107f9;
    public static final int stringResId2022 = 0x7f1107fa;
    public static final int stringResId2023 = 0x7f1107fb;
    public static final int stringResId2024 = 0x7f1107fc;
    public static final int stringResId2025 = 0x7f1107fd;
    /**
     * The suffix passes from 2025 to 2027, and the value steps from 0x7f1107fd to 0x7f1107fe.
     */
    public static final int stringResId2027 = 0x7f1107fe;
    public static final int stringResId2028 = 0x7f1107ff;
    /**
     * The low 16 bits carry from 0x07ff to 0x0800 here with no gap in the value, the same as at
     * the earlier byte boundary.
     */
    public static final int stringResId2029 = 0x7f110800;
    public static final int stringResId2030 = 0x7f110801;
    public static final int stringResId2031 = 0x7f110802;
    public static final int stringResId2032 = 0x7f110803;
    public static final int stringResId2033 = 0x7f110804;
    public static final int stringResId2034 = 0x7f110805;
    public static final int stringResId2035 = 0x7f110806;
    public static final int stringResId2036 = 0x7f110807;
    public static final int stringResId2037 = 0x7f110808;
    public static final int stringResId2038 = 0x7f110809;
    public static final int stringResId2039 = 0x7f11080a;
    /**
     * The suffix passes from 2039 to 2041, and the value steps from 0x7f11080a to 0x7f11080b.
     */
    public static final int stringResId2041 = 0x7f11080b;
    public static final int stringResId2042 = 0x7f11080c;
    public static final int stringResId2043 = 0x7f11080d;
    public static final int stringResId2044 = 0x7f11080e;
    public static final int stringResId2045 = 0x7f11080f;
    public static final int stringResId2046 = 0x7f110810;
    public static final int stringResId2047 = 0x7f110811;
    /**
     * The suffix passes from 2047 to 2049, and the value steps from 0x7f110811 to 0x7f110812.
     */
    public static final int stringResId2049 = 0x7f110812;
    public static final int stringResId2050 = 0x7f110813;
    /**
     * This is the last and highest value in the class, 0x7f110814, or 2131822612 in decimal. Any
     * field added after it would take 0x7f110815 if the step of one is to hold. The values in this
     * class never reach the sign bit of an int.
     */
    public static final int stringResId2051 = 0x7f110814;
}
