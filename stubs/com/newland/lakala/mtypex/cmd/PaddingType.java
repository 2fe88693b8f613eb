// Stand-in for the card-reader vendor's SDK class (not published): where a short fixed field is padded with zeros.
package com.newland.lakala.mtypex.cmd;

public enum PaddingType {
    LEFT, RIGHT
}
