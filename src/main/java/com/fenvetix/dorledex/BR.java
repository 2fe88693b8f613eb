package com.fenvetix.dorledex;

/**
 * Binding variable ids of this module, as the Impl classes take them (see
 * DataBinderMapperImpl.InnerBrLookup). The screens name some variables after their role; those
 * names share the id of the variable the layouts declare.
 */
public class BR {
  public static final int _all = 0;

  public static final int AmountView = 1;

  public static final int activity = 2;

  public static final int bean = 3;

  public static final int click = 4;

  public static final int dialog = 5;

  public static final int fragment = 6;

  public static final int gv = 7;

  public static final int position = 8;

  public static final int view = 9;

  public static final int vm = 10;

  public static final int webClient = 11;

  // role names used by the screens
  public static final int viewModel = vm;

  public static final int model = vm;

  public static final int onTitlebarItemClickEvent = activity;

  public static final int mainFragment = fragment;

  public static final int asClient = dialog;

  public static final int dialogFragment = dialog;

  public static final int proxy = dialog;

  public static final int handler = view;
}
