package cn.mibetia.supersdk.bean;

public class AccountInfo {
}
