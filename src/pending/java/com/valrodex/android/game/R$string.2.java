/*
 * Defines a flat table of int constants that name string resources, with no methods, no mutable
 * state and no required call order. There are 475 fields, and their values run from 0x7f110586 to
 * 0x7f110760 with no missing value and no repeat. Each field is exactly one higher than the field
 * above it, and all of them share the upper 16 bits 0x7f11. The number in a field name is not tied
 * to its value by a fixed offset. Some suffixes are skipped while the values keep stepping by one,
 * so a suffix cannot be turned into its value, or the reverse, by adding one constant. Every field
 * is a public static final int set from a literal, which makes it a Java constant variable. The
 * compiler copies such values into the classes that use them, so a changed value only takes effect
 * in those classes after they are recompiled.
 */
package com.valrodex.android.game;

// Public static int string resource IDs, numbered 1367 to 1880.
public final class R$string {
    /**
     * Lowest value in the table, and the start of a gap-free run that lasts through suffix 1390.
     * Here the low 16 bits are 0x586, which is 1414, and they sit 47 above the suffix 1367. That
     * difference stays at 47 for each field until the first skipped suffix. Because these are
     * constant expressions, any of them can serve as a switch case label. Since no two values are
     * equal, a switch over any set of these fields gets no duplicate-label error.
     */
    public static final int stringResId1367 = 0x7f110586;
    public static final int stringResId1368 = 0x7f110587;
    public static final int stringResId1369 = 0x7f110588;
    public static final int stringResId1370 = 0x7f110589;
    public static final int stringResId1371 = 0x7f11058a;
    public static final int stringResId1372 = 0x7f11058b;
    public static final int stringResId1373 = 0x7f11058c;
    public static final int stringResId1374 = 0x7f11058d;
    public static final int stringResId1375 = 0x7f11058e;
    public static final int stringResId1376 = 0x7f11058f;
    public static final int stringResId1377 = 0x7f110590;
    public static final int stringResId1378 = 0x7f110591;
    public static final int stringResId1379 = 0x7f110592;
    public static final int stringResId1380 = 0x7f110593;
    public static final int stringResId1381 = 0x7f110594;
    public static final int stringResId1382 = 0x7f110595;
    public static final int stringResId1383 = 0x7f110596;
    public static final int stringResId1384 = 0x7f110597;
    public static final int stringResId1385 = 0x7f110598;
    public static final int stringResId1386 = 0x7f110599;
    public static final int stringResId1387 = 0x7f11059a;
    public static final int stringResId1388 = 0x7f11059b;
    public static final int stringResId1389 = 0x7f11059c;
    public static final int stringResId1390 = 0x7f11059d;
    /**
     * Suffixes 1391 to 1393 have no field, yet the value still rises by only one, from 0x7f11059d
     * to 0x7f11059e. As a result, the distance between suffix and low 16 bits drops from 47 (1390
     * against 0x59d, which is 1437) to 44 (1394 against 0x59e, which is 1438). It holds at 44
     * through suffix 1485.
     */
    public static final int stringResId1394 = 0x7f11059e;
    public static final int stringResId1395 = 0x7f11059f;
    public static final int stringResId1396 = 0x7f1105a0;
    public static final int stringResId1397 = 0x7f1105a1;
    public static final int stringResId1398 = 0x7f1105a2;
    public static final int stringResId1399 = 0x7f1105a3;
    public static final int stringResId1400 = 0x7f1105a4;
    public static final int stringResId1401 = 0x7f1105a5;
    public static final int stringResId1402 = 0x7f1105a6;
    public static final int stringResId1403 = 0x7f1105a7;
    public static final int stringResId1404 = 0x7f1105a8;
    public static final int stringResId1405 = 0x7f1105a9;
    public static final int stringResId1406 = 0x7f1105aa;
    public static final int stringResId1407 = 0x7f1105ab;
    public static final int stringResId1408 = 0x7f1105ac;
    public static final int stringResId1409 = 0x7f1105ad;
    public static final int stringResId1410 = 0x7f1105ae;
    public static final int stringResId1411 = 0x7f1105af;
    public static final int stringResId1412 = 0x7f1105b0;
    public static final int stringResId1413 = 0x7f1105b1;
    public static final int stringResId1414 = 0x7f1105b2;
    public static final int stringResId1415 = 0x7f1105b3;
    public static final int stringResId1416 = 0x7f1105b4;
    public static final int stringResId1417 = 0x7f1105b5;
    public static final int stringResId1418 = 0x7f1105b6;
    public static final int stringResId1419 = 0x7f1105b7;
    public static final int stringResId1420 = 0x7f1105b8;
    public static final int stringResId1421 = 0x7f1105b9;
    public static final int stringResId1422 = 0x7f1105ba;
    public static final int stringResId1423 = 0x7f1105bb;
    public static final int stringResId1424 = 0x7f1105bc;
    public static final int stringResId1425 = 0x7f1105bd;
    public static final int stringResId1426 = 0x7f1105be;
    public static final int stringResId1427 = 0x7f1105bf;
    public static final int stringResId1428 = 0x7f1105c0;
    public static final int stringResId1429 = 0x7f1105c1;
    public static final int stringResId1430 = 0x7f1105c2;
    public static final int stringResId1431 = 0x7f1105c3;
    public static final int stringResId1432 = 0x7f1105c4;
    public static final int stringResId1433 = 0x7f1105c5;
    public static final int stringResId1434 = 0x7f1105c6;
    public static final int stringResId1435 = 0x7f1105c7;
    public static final int stringResId1436 = 0x7f1105c8;
    public static final int stringResId1437 = 0x7f1105c9;
    public static final int stringResId1438 = 0x7f1105ca;
    public static final int stringResId1439 = 0x7f1105cb;
    public static final int stringResId1440 = 0x7f1105cc;
    public static final int stringResId1441 = 0x7f1105cd;
    public static final int stringResId1442 = 0x7f1105ce;
    public static final int stringResId1443 = 0x7f1105cf;
    public static final int stringResId1444 = 0x7f1105d0;
    public static final int stringResId1445 = 0x7f1105d1;
    public static final int stringResId1446 = 0x7f1105d2;
    public static final int stringResId1447 = 0x7f1105d3;
    public static final int stringResId1448 = 0x7f1105d4;
    public static final int stringResId1449 = 0x7f1105d5;
    public static final int stringResId1450 = 0x7f1105d6;
    public static final int stringResId1451 = 0x7f1105d7;
    public static final int stringResId1452 = 0x7f1105d8;
    public static final int stringResId1453 = 0x7f1105d9;
    public static final int stringResId1454 = 0x7f1105da;
    public static final int stringResId1455 = 0x7f1105db;
    public static final int stringResId1456 = 0x7f1105dc;
    public static final int stringResId1457 = 0x7f1105dd;
    public static final int stringResId1458 = 0x7f1105de;
    public static final int stringResId1459 = 0x7f1105df;
    public static final int stringResId1460 = 0x7f1105e0;
    public static final int stringResId1461 = 0x7f1105e1;
    public static final int stringResId1462 = 0x7f1105e2;
    public static final int stringResId1463 = 0x7f1105e3;
    public static final int stringResId1464 = 0x7f1105e4;
    public static final int stringResId1465 = 0x7f1105e5;
    public static final int stringResId1466 = 0x7f1105e6;
    public static final int stringResId1467 = 0x7f1105e7;
    public static final int stringResId1468 = 0x7f1105e8;
    public static final int stringResId1469 = 0x7f1105e9;
    public static final int stringResId1470 = 0x7f1105ea;
    public static final int stringResId1471 = 0x7f1105eb;
    public static final int stringResId1472 = 0x7f1105ec;
    public static final int stringResId1473 = 0x7f1105ed;
    public static final int stringResId1474 = 0x7f1105ee;
    public static final int stringResId1475 = 0x7f1105ef;
    public static final int stringResId1476 = 0x7f1105f0;
    public static final int stringResId1477 = 0x7f1105f1;
    public static final int stringResId1478 = 0x7f1105f2;
    public static final int stringResId1479 = 0x7f1105f3;
    public static final int stringResId1480 = 0x7f1105f4;
    public static final int stringResId1481 = 0x7f1105f5;
    public static final int stringResId1482 = 0x7f1105f6;
    public static final int stringResId1483 = 0x7f1105f7;
    public static final int stringResId1484 = 0x7f1105f8;
    public static final int stringResId1485 = 0x7f1105f9;
    /**
     * Suffixes 1486 and 1487 are absent, while the value moves from 0x7f1105f9 to 0x7f1105fa in
     * one step. The offset therefore falls to 42, since 0x5fa is 1530 and 1530 minus 1488 is 42.
     */
    public static final int stringResId1488 = 0x7f1105fa;
    public static final int stringResId1489 = 0x7f1105fb;
    public static final int stringResId1490 = 0x7f1105fc;
    public static final int stringResId1491 = 0x7f1105fd;
    public static final int stringResId1492 = 0x7f1105fe;
    public static final int stringResId1493 = 0x7f1105ff;
    /**
     * Suffix 1494 is absent. The value crosses from 0x7f1105ff to 0x7f110600, where the low byte
     * wraps and the next hex digit carries, which is still a single step. The offset is now 41, as
     * 0x600 is 1536 and 1536 minus 1495 is 41.
     */
    public static final int stringResId1495 = 0x7f110600;
    /**
     * Suffix 1496 is absent, and the value is the next one up, 0x7f110601. The offset becomes 40
     * (1537 minus 1497).
     */
    public static final int stringResId1497 = 0x7f110601;
    /**
     * Suffixes 1498 and 1499 are absent. The value 0x7f110602 is 1538 in its low bits, giving an
     * offset of 38 from the suffix 1500. That offset then holds unchanged through suffix 1543.
     */
    public static final int stringResId1500 = 0x7f110602;
    public static final int stringResId1501 = 0x7f110603;
    public static final int stringResId1502 = 0x7f110604;
    public static final int stringResId1503 = 0x7f110605;
    public static final int stringResId1504 = 0x7f110606;
    public static final int stringResId1505 = 0x7f110607;
    public static final int stringResId1506 = 0x7f110608;
    public static final int stringResId1507 = 0x7f110609;
    public static final int stringResId1508 = 0x7f11060a;
    public static final int stringResId1509 = 0x7f11060b;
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
     * Suffix 1544 is absent, while the value goes from 0x7f11062d to 0x7f11062e. The offset drops
     * to 37, since 0x62e is 1582 and 1582 minus 1545 is 37.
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
     * This is the widest skip in the table: the 25 suffixes from 1570 to 1594 have no field. Even
     * so, the value only moves from 0x7f110646 to 0x7f110647. The offset collapses from 37 to 12,
     * as 0x647 is 1607 and 1607 minus 1595 is 12. Code that estimated a value from its suffix with
     * the earlier offset would land 25 too high from this field onward.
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
     * Suffix 1630 is absent, and the value steps from 0x7f110669 to 0x7f11066a. The offset becomes
     * 11 (0x66a is 1642, minus 1631).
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
     * Suffix 1661 is absent, while the value goes from 0x7f110687 to 0x7f110688. The offset
     * becomes 10, as 0x688 is 1672 and 1672 minus 1662 is 10.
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
     * Suffix 1688 is absent, and the value moves from 0x7f1106a1 to 0x7f1106a2. The offset becomes
     * 9 (1698 minus 1689).
     */
    public static final int stringResId1689 = 0x7f1106a2;
    public static final int stringResId1690 = 0x7f1106a3;
    /**
     * Suffix 1691 is absent, and this is the last skip in the table. The value 0x7f1106a4 is 1700
     * in its low bits, 8 above the suffix 1692. From here to the end, suffix and value rise
     * together, so the offset of 8 holds for every remaining field.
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
     * The value passes from 0x7f1106ff to 0x7f110700 here, so the low byte wraps and the next hex
     * digit carries. It is still exactly one above the field before, and the shared upper 16 bits
     * 0x7f11 are unchanged.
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
    /**
     * Highest value in the table. Its low bits are 0x760, which is 1888, still 8 above the suffix
     * 1880. The 189 fields from suffix 1692 through 1880 form one unbroken run with both the names
     * and the values stepping by one. A new field placed after this one without taking 0x7f110761
     * would break the rule the table keeps, that each value is one above the value before it.
     */
    public static final int stringResId1880 = 0x7f110760;
}
