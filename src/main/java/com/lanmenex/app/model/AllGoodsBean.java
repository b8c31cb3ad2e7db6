package com.lanmenex.app.model;

/**
 * Same shape as LikelistBean, so AllGoodsBean.ListBean is LikelistBean.ListBean.
 */
public class AllGoodsBean extends LikelistBean {}
