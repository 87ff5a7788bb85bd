// Stand-in for BoomMenu's PiecePlaceEnum (com.nightonke:boommenu, not served): how many buttons a menu holds.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    DOT_1(1), DOT_2(2), DOT_3(3), DOT_4(4), DOT_5(5), DOT_6(6),
    HAM_1(1), HAM_2(2), HAM_3(3), HAM_4(4), HAM_5(5), HAM_6(6);

    private final int pieceNumber;

    PiecePlaceEnum(int pieceNumber) {
        this.pieceNumber = pieceNumber;
    }

    public int pieceNumber() {
        return pieceNumber;
    }
}
