package cn.mibetia.supersdk.bean;

public class ExtraCollectData {
}
