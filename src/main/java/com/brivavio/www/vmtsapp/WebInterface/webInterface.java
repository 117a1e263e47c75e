/*
 * Calls a SOAP 1.2 web service through ksoap2 to log a user in and to look up a trace code. Each
 * reply becomes either a SysUserOfWs or a list of title/info maps for display. Every public call
 * builds a fresh request into the shared rpc and envelope fields, named by methodName. That field
 * starts as getUserInfo, so setMethodName must be called with the matching operation before each
 * lookup. getInfo blanks placeholder values in the lookup replies. Failures are swallowed, and
 * callers get null or a possibly partial list.
 */
package com.brivavio.www.vmtsapp.WebInterface;

import android.text.TextUtils;

import com.brivavio.www.vmtsapp.WebInterface.entity.SysUserOfWs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class webInterface {

	/**
	 * Namespace of the request element; it is also the prefix of the SOAPAction sent by every
	 * call.
	 */
	private static String nameSpace = "http://api.webservice.sy.eplatform.tracing.example/";
	/**
	 * Service address shared by all three operations.
	 */
	private static String endPoint = "http://203.0.113.10:88/eplatform-sy-web/SyZs/SyzsWsPort?wsdl";
	/**
	 * Operation name used for every request, both as the request element name and as the
	 * SOAPAction suffix; no call resets it.
	 */
	private String methodName = "getUserInfo";
	/**
	 * Rebuilt at the start of each call, so these only hold the most recent request.
	 */
	private SoapSerializationEnvelope envelope;
	private SoapObject rpc;
	
	/**
	 * The lookup methods read this field rather than naming their own operation, so it must be set
	 * before each of them.
	 */
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	//用户登录
	public SysUserOfWs getUserInfo(String userId, String userPwd){
		rpc = new SoapObject(nameSpace, methodName);
		rpc.addProperty("userid", userId);
		rpc.addProperty("userpwd", userPwd);
		
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = false;
		
		envelope.bodyOut = rpc;
		// Timeout of 50000 ms, longer than the 35000 ms used by both lookups.
		HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);
		SoapObject so;
		SysUserOfWs suw = null;
		try {
    		ht.call(nameSpace+methodName, envelope);    
    		// A reply that is null or prints as anyType{} is treated as no user, leaving suw null.
    		so = (SoapObject)envelope.getResponse();
    		if(so == null || so.toString().equals("anyType{}")){
    			// no user data returned
    		}else{
	    		// suw is assigned before its fields are read, so an exception while reading them,
	    		// such as a reply with fewer than eight properties, returns a partly filled object
	    		// rather than null.
	    		suw = new SysUserOfWs();
	    		suw.setCurdate(so.getProperty(0).toString());
				suw.setRolename(so.getProperty(1).toString());
				suw.setUnit(so.getProperty(2).toString());
				suw.setUnitname(so.getProperty(3).toString());
				suw.setUnittyper(so.getProperty(4).toString());
				suw.setUserid(so.getProperty(5).toString());
				suw.setUsername(so.getProperty(6).toString());
				suw.setUserpwd(so.getProperty(7).toString());
    		}
    	} catch (Exception e) {
			e.printStackTrace();
			return suw;
		}	
		return suw;
	}
	
	//验证追溯码的有效性  
	public List<Map<String, String>> getZsmInfo(String zsm){
		rpc = new SoapObject(nameSpace, methodName);
		rpc.addProperty("zsm", zsm);
		
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = false; 
		envelope.bodyOut = rpc;
		List<Map<String, String>> listZsmInfo = new ArrayList<Map<String, String>>();
		HttpTransportSE ht = new HttpTransportSE(endPoint,35000);
		try {
			ht.call(nameSpace + methodName, envelope);
			// bodyIn is the whole response element, unlike getResponse in getUserInfo, so the
			// record is taken as its first child.
			SoapObject result = (SoapObject) envelope.bodyIn;
			
			if(result != null && result.getPropertyCount() != 0){
				SoapObject record = (SoapObject) result.getProperty(0);
				if (record.getPropertyCount() > 14) {
					Map<String, String> item0 = new HashMap<String, String>();
					item0.put("title", "产品名称");
					item0.put("info", getInfo(record.getProperty("cpname").toString()));
					// Each add index equals the current list size, so these inserts act as appends
					// and row order matches the index.
					listZsmInfo.add(0, item0);
					Map<String, String> item1 = new HashMap<String, String>();
					item1.put("title", "生产企业");
					item1.put("info", getInfo(record.getProperty("qyname").toString()));
					listZsmInfo.add(1, item1);
					Map<String, String> item2 = new HashMap<String, String>();
					item2.put("title", "药品类型");
					item2.put("info", getInfo(record.getProperty("yplxname").toString()));
					listZsmInfo.add(2, item2);
					Map<String, String> item3 = new HashMap<String, String>();
					item3.put("title", "剂型");
					item3.put("info", getInfo(record.getProperty("jxname").toString()));
					listZsmInfo.add(3, item3);
					Map<String, String> item4 = new HashMap<String, String>();
					item4.put("title", "批准文号"); 
					item4.put("info", getInfo(record.getProperty("pzwh").toString()));
					listZsmInfo.add(4, item4);
					Map<String, String> item5 = new HashMap<String, String>();
					item5.put("title", "产品批号");
					item5.put("info", getInfo(record.getProperty("ph").toString()));
					listZsmInfo.add(5, item5);
					Map<String, String> item6 = new HashMap<String, String>();
					item6.put("title", "生产日期");
					item6.put("info", getInfo(record.getProperty("scrq").toString()));
					listZsmInfo.add(6, item6);
					Map<String, String> item7 = new HashMap<String, String>();
					item7.put("title", "失效日期");
					item7.put("info", getInfo(record.getProperty("sxrq").toString()));
					listZsmInfo.add(7, item7);
					Map<String, String> item8 = new HashMap<String, String>();
					item8.put("title", "产品规格");
					item8.put("info", getInfo(record.getProperty("specification").toString()));
					listZsmInfo.add(8, item8);
					Map<String, String> item9 = new HashMap<String, String>();
					item9.put("title", "最小贴码单位");
					item9.put("info", getInfo(record.getProperty("mintagunit").toString()));
					listZsmInfo.add(9,item9);
					Map<String, String> item10 = new HashMap<String, String>();
					item10.put("title", "最小包装单位");
					item10.put("info", getInfo(record.getProperty("minpackunit").toString()));
					listZsmInfo.add(10, item10);
					Map<String, String> item11 = new HashMap<String, String>();
					item11.put("title", "贴码包装比例");
					item11.put("info", getInfo(record.getProperty("tagratio").toString()));
					listZsmInfo.add(11, item11);
					Map<String, String> item12 = new HashMap<String, String>();
					item12.put("title", "贴码级别");
					item12.put("info", getInfo(record.getProperty("tmjb").toString()));
					listZsmInfo.add(12, item12);
					Map<String, String> item13 = new HashMap<String, String>();
					item13.put("title", "查询次数");
					item13.put("info", getInfo(record.getProperty("cxcs").toString()));
					listZsmInfo.add(13, item13);
				} else if (record.getPropertyCount() == 1) {
					Map<String, String> item = new HashMap<String, String>();
					item.put("title",  "错误提示");
					item.put("info", getInfo(record.getProperty("msg").toString()));
					listZsmInfo.add(item);
				}
			}
				return listZsmInfo;
		} catch (Exception e) {
			// An exception returns the rows gathered before the failure, so the list can be
			// partial as well as empty.
			return listZsmInfo;
		}
	}
	
	/**
	 * Blanks empty values and any text containing anyType{}. For example, "anyType{}" becomes ""
	 * while "10" passes through unchanged.
	 */
	private String getInfo(String str){
		if(TextUtils.isEmpty(str) || str.contains("anyType{}")){
			return "";
		}
		return str;
	}
	
	//验证追溯码的有效性,仅政府单位
	public List<Map<String, String>> getZFDWZsmInfo(String zsm, String username, String cardid, String cardname){
		rpc = new SoapObject(nameSpace, methodName);
		rpc.addProperty("zsm", zsm);
		rpc.addProperty("username", username);
		rpc.addProperty("cardid", cardid);
		rpc.addProperty("cardname", cardname);
		
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = false; 
		envelope.bodyOut = rpc;
		List<Map<String, String>> listZsmInfo = new ArrayList<Map<String, String>>();
		HttpTransportSE ht = new HttpTransportSE(endPoint,35000);
		try {
			ht.call(nameSpace + methodName, envelope);
			SoapObject result = (SoapObject) envelope.bodyIn;
			
			if(result != null && result.getPropertyCount() != 0){
				SoapObject record = (SoapObject) result.getProperty(0);
				if (record.getPropertyCount() > 14) {
					Map<String, String> item0 = new HashMap<String, String>();
					item0.put("title", "产品名称");
					item0.put("info", getInfo(record.getProperty("cpname").toString()));
					listZsmInfo.add(0, item0);
					Map<String, String> item1 = new HashMap<String, String>();
					item1.put("title", "生产企业");
					item1.put("info", getInfo(record.getProperty("qyname").toString()));
					listZsmInfo.add(1, item1);
					Map<String, String> item2 = new HashMap<String, String>();
					item2.put("title", "药品类型");
					item2.put("info", getInfo(record.getProperty("yplxname").toString()));
					listZsmInfo.add(2, item2);
					Map<String, String> item3 = new HashMap<String, String>();
					item3.put("title", "剂型");
					item3.put("info", getInfo(record.getProperty("jxname").toString()));
					listZsmInfo.add(3, item3);
					Map<String, String> item4 = new HashMap<String, String>();
					item4.put("title", "批准文号"); 
					item4.put("info", getInfo(record.getProperty("pzwh").toString()));
					listZsmInfo.add(4, item4);
					Map<String, String> item5 = new HashMap<String, String>();
					item5.put("title", "产品批号");
					item5.put("info", getInfo(record.getProperty("ph").toString()));
					listZsmInfo.add(5, item5);
					Map<String, String> item6 = new HashMap<String, String>();
					item6.put("title", "生产日期");
					item6.put("info", getInfo(record.getProperty("scrq").toString()));
					listZsmInfo.add(6, item6);
					Map<String, String> item7 = new HashMap<String, String>();
					item7.put("title", "失效日期");
					item7.put("info", getInfo(record.getProperty("sxrq").toString()));
					listZsmInfo.add(7, item7);
					Map<String, String> item8 = new HashMap<String, String>();
					item8.put("title", "产品规格");
					item8.put("info", getInfo(record.getProperty("specification").toString()));
					listZsmInfo.add(8, item8);
					Map<String, String> item9 = new HashMap<String, String>();
					item9.put("title", "最小贴码单位");
					item9.put("info", getInfo(record.getProperty("mintagunit").toString()));
					listZsmInfo.add(9,item9);
					Map<String, String> item10 = new HashMap<String, String>();
					item10.put("title", "最小包装单位");
					item10.put("info", getInfo(record.getProperty("minpackunit").toString()));
					listZsmInfo.add(10, item10);
					Map<String, String> item11 = new HashMap<String, String>();
					item11.put("title", "贴码包装比例");
					item11.put("info", getInfo(record.getProperty("tagratio").toString()));
					listZsmInfo.add(11, item11);
					Map<String, String> item12 = new HashMap<String, String>();
					item12.put("title", "贴码级别");
					item12.put("info", getInfo(record.getProperty("tmjb").toString()));
					listZsmInfo.add(12, item12);
					Map<String, String> item13 = new HashMap<String, String>();
					item13.put("title", "查询次数");
					item13.put("info", getInfo(record.getProperty("cxcs").toString()));
					listZsmInfo.add(13, item13);
					//发货目的地
					Map<String, String> item14 = new HashMap<String, String>();
					item14.put("title", "发货目的地");
					String chsf = record.getProperty("chsf").toString();
					// Filtered with startsWith instead of getInfo, so text that contains anyType
					// after its first characters is kept.
					if(!TextUtils.isEmpty(chsf) && !chsf.startsWith("anyType")){
						item14.put("info",chsf);
					}else{
						item14.put("info",  "");
					}
					// The destination row is always added, with blank info when the value is empty
					// or a placeholder.
					listZsmInfo.add(14, item14);
					//错误提示
					Map<String, String> item15 = new HashMap<String, String>();
					item15.put("title", "错误提示");
					String msg = record.getProperty("msg").toString();
					// No row is added when msg is empty or a placeholder, so callers cannot rely
					// on index 15 existing.
					if(!TextUtils.isEmpty(msg) && !msg.startsWith("anyType")){
						item15.put("info",msg);
						listZsmInfo.add(15, item15);
					}
				} else if (record.getPropertyCount() == 1) {
					Map<String, String> item = new HashMap<String, String>();
					item.put("title",  "错误提示");
					// Here msg bypasses getInfo: a null property gives "" but placeholder text is
					// shown as returned.
					item.put("info",record.getProperty("msg") == null ? "" : record.getProperty("msg").toString());
					listZsmInfo.add(item);
				}
			}
			return listZsmInfo;
		} catch (Exception e) {
			// As in getZsmInfo, a failure returns whatever rows were already added.
			return listZsmInfo;
		}
	}
}
