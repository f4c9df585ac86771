package cn.mibetia.supersdk.bean;

public class PayListData {
}
