/*
 * Queries a remote SOAP service and turns each reply into a list of entity objects, with one
 * public method per kind of record. Every query method follows the same path: it builds a request
 * named after the shared methodName field, adds its arguments as named properties, and sends them
 * in a SOAP 1.2 envelope over HTTP. It then walks the reply body and copies each child's named
 * properties, as strings, into a new entity. The operation sent is whatever methodName holds at
 * call time, so callers set it with setMethodName before each query unless they want the default
 * getSyscqy operation. A null result means the reply was missing or empty, or that a failure
 * happened before the result list was created.
 */
package com.brivavio.www.vmtsapp.WebInterface;

import com.brivavio.www.vmtsapp.WebInterface.entity.Gmp;
import com.brivavio.www.vmtsapp.WebInterface.entity.Gnsybqsms;
import com.brivavio.www.vmtsapp.WebInterface.entity.Gnxsyzc;
import com.brivavio.www.vmtsapp.WebInterface.entity.Hyjdcjjg_Hg;
import com.brivavio.www.vmtsapp.WebInterface.entity.Jksyby;
import com.brivavio.www.vmtsapp.WebInterface.entity.Jksyzcxx;
import com.brivavio.www.vmtsapp.WebInterface.entity.Lcsysp;
import com.brivavio.www.vmtsapp.WebInterface.entity.Sycppzwh;
import com.brivavio.www.vmtsapp.WebInterface.entity.Sygjbz;
import com.brivavio.www.vmtsapp.WebInterface.entity.Syjdcjjg_Hg;
import com.brivavio.www.vmtsapp.WebInterface.entity.Syscqy;
import com.brivavio.www.vmtsapp.WebInterface.entity.Syscxkz;
import com.brivavio.www.vmtsapp.WebInterface.entity.Syswzppqfgl;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class QueryWebinterface {
    /**
     * Service address shared by all instances; every query posts its envelope here.
     */
    private static String endPoint = "http://203.0.113.10:8081/cx/SysjkWsPort?wsdl";
    /**
     * Namespace of the request element. Prefixed to methodName, it also forms the SOAP action
     * string passed to call, so for the default operation the action is this namespace followed by
     * getSyscqy.
     */
    private static String nameSpace = "http://api.webservice.sy.eplatform.ttp.service.example/";
    /**
     * Operation name used by every query method, both as the request element name and as the
     * suffix of the SOAP action. It starts as getSyscqy and keeps whatever setMethodName last
     * stored, across any number of calls.
     */
    private String methodName="getSyscqy";
    /**
     * Request of the most recent query; each query method builds a new one before sending, so
     * arguments never carry over between calls.
     */
    private SoapObject rpc;
    /**
     * Envelope of the most recent query; after call returns, its bodyIn holds the parsed reply
     * that the method reads.
     */
    private SoapSerializationEnvelope envelope;
    /**
     * Call this before a query whose server operation differs from the current one. The query
     * methods never change methodName themselves, so the value persists until the next call here.
     */
    public void setMethodName(String methodname){
        this.methodName=methodname;
    }

    /**
     * Read by every query method except getSyscqy, which uses the field directly; both give the
     * same value.
     */
    public  String getMethodName(){
        return methodName;
    }
    /**
     * Sends name, xkzh and zsh as the properties qymc, xkzh and gmpZsh, and maps each reply child
     * to a Syscqy holding five string fields. Returns null when the reply is absent or has no
     * children, or when anything throws before the list exists.
     */
    public ArrayList<Syscqy> getSyscqy(String name, String xkzh, String zsh) {                            //药品生产企业查询

        // Properties are added in this order, which is the order the arguments appear inside the
        // request element.
        rpc = new SoapObject(nameSpace, methodName);
        rpc.addProperty("qymc", name);
        rpc.addProperty("xkzh", xkzh);
        rpc.addProperty("gmpZsh", zsh);

        // SOAP 1.2 envelope; every query in this class uses the same version and settings.
        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        // The second argument is the timeout in milliseconds, 50000 here. The call is synchronous,
        // so the calling thread waits for the reply or the timeout.
        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);

        // Stays null unless the reply has at least one child. A non-null but empty list can come
        // back only when the very first child fails to convert.
        ArrayList<Syscqy> qyArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + methodName), envelope);
            // bodyIn holds the parsed reply. If it is not a SoapObject the cast throws, and that
            // exception is caught below like any other, giving a null result.
            SoapObject object = (SoapObject) envelope.bodyIn;
            // A null or childless reply returns null at once, without creating a list.
            if (object == null || object.getPropertyCount() == 0)
                return qyArrayList;
            qyArrayList = new ArrayList<Syscqy>();
            SoapObject detail;
            Syscqy syscqy;

            // Each direct child of the reply body is one record; a reply with three children
            // yields three Syscqy objects, in reply order.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                // Each child must itself be a SoapObject; any other child makes this cast throw
                // and ends the loop.
                detail = (SoapObject) object.getProperty(i);
                syscqy = new Syscqy();

                // Properties are looked up by name, so their order inside a record does not
                // matter; each value is stored as its toString form.
                syscqy.setGmpZsh(detail.getProperty("gmpZsh").toString());
                syscqy.setQydm(detail.getProperty("qydm").toString());
                syscqy.setQymc(detail.getProperty("qymc").toString());
                syscqy.setXkzh(detail.getProperty("xkzh").toString());
                syscqy.setCym(detail.getProperty("cym").toString());
                qyArrayList.add(syscqy);
            }
        } catch (Exception e) {
            // Any exception from transport, parsing or conversion is printed and swallowed.
            // Records converted before it stay in the list, so a failure on the third child
            // returns the first two.
            e.printStackTrace();
        }
        return qyArrayList;
    }

    /**
     * Sends zsh under the property name gmp and maps each reply child to a Gmp with twelve string
     * fields, each read from the matching gmp-prefixed property. Null and partial results follow
     * the same rules as getSyscqy.
     */
    public ArrayList<Gmp> getGmp(String zsh) {                                                                    //GMP证书查询

        // The operation name comes from methodName, so the caller must set it to this query's
        // operation first; otherwise the default getSyscqy operation receives this single gmp
        // argument.
        rpc = new SoapObject(nameSpace, this.getMethodName());
        rpc.addProperty("gmp", zsh);

        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);

        ArrayList<Gmp> gmpArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            // An empty reply yields null, not an empty list, so callers must check for null before
            // iterating.
            if (object == null || object.getPropertyCount() == 0)
                return gmpArrayList;
            gmpArrayList = new ArrayList<Gmp>();
            SoapObject detail;
            Gmp gmp;

            // The bound is re-read on each pass, but the reply does not change during the loop, so
            // it equals the child count checked above.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                gmp = new Gmp();

                gmp.setGmpQymc(detail.getProperty("gmpQymc").toString());
                gmp.setGmpYsfw(detail.getProperty("gmpYsfw").toString());
                gmp.setGmpZsh(detail.getProperty("gmpZsh").toString());
                gmp.setGmpYszt(detail.getProperty("gmpYszt").toString());
                gmp.setGmpGgh(detail.getProperty("gmpGgh").toString());
                gmp.setGmpGgrq(detail.getProperty("gmpGgrq").toString());
                gmp.setGmpSxrq(detail.getProperty("gmpSxrq").toString());
                gmp.setGmpSf(detail.getProperty("gmpSf").toString());
                gmp.setGmpQyxz(detail.getProperty("gmpQyxz").toString());
                gmp.setGmpZszt(detail.getProperty("gmpZszt").toString());
                gmp.setGmpBgqk(detail.getProperty("gmpBgqk").toString());
                gmp.setGmpQydm(detail.getProperty("gmpQydm").toString());

                gmpArrayList.add(gmp);
            }
        } catch (Exception e) {
            // Because errors are swallowed, callers see only null or a shortened list, never an
            // exception.
            e.printStackTrace();
        }
        return gmpArrayList;
    }

    /**
     * Looks up by xkzh alone and maps each reply child to a Syscxkz filled from fourteen named
     * properties.
     */
    public ArrayList<Syscxkz> getSyscxkz(String xkzh) {                                                                  //药品生产许可证查询

        rpc = new SoapObject(nameSpace, this.getMethodName());
        rpc.addProperty("xkzh", xkzh);


        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);

        ArrayList<Syscxkz> syscxkzArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            // call fills the envelope in place, so the reply is read from it rather than from a
            // return value.
            SoapObject object = (SoapObject) envelope.bodyIn;
            if (object == null || object.getPropertyCount() == 0)
                return syscxkzArrayList;
            syscxkzArrayList = new ArrayList<Syscxkz>();
            SoapObject detail;
            Syscxkz syscxkz;


            // A child is added only after all fourteen setters have run, so a failure partway
            // through a record leaves that record out of the list.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                syscxkz = new Syscxkz();

                syscxkz.setXkzh(detail.getProperty("xkzh").toString());
                syscxkz.setQymc(detail.getProperty("qymc").toString());
                syscxkz.setScfw(detail.getProperty("scfw").toString());
                syscxkz.setZcdz(detail.getProperty("zcdz").toString());
                syscxkz.setFddbr(detail.getProperty("fddbr").toString());
                syscxkz.setFddbrzz(detail.getProperty("fddbrzz").toString());

                syscxkz.setQyfzr(detail.getProperty("qyfzr").toString());
                syscxkz.setScdz(detail.getProperty("scdz").toString());
                syscxkz.setFzrq(detail.getProperty("fzrq").toString());
                syscxkz.setYxqz(detail.getProperty("yxqz").toString());
                syscxkz.setZszt(detail.getProperty("zszt").toString());
                syscxkz.setBgqk(detail.getProperty("bgqk").toString());
                syscxkz.setZhnd(detail.getProperty("zhnd").toString());
                syscxkz.setQydm(detail.getProperty("qydm").toString());

                syscxkzArrayList.add(syscxkz);
            }
        } catch (Exception e) {
            // Error detail goes only to standard error through printStackTrace; the caller gets
            // back whatever list existed at that point.
            e.printStackTrace();
        }
        return syscxkzArrayList;
    }

    /**
     * Searches with four criteria and maps each child to a Sycppzwh with ten string fields. The
     * arguments arrive as qymc, tym, spm, pzwh but are sent with pzwh first.
     */
    public ArrayList<Sycppzwh> getSycppzwhs(String qymc, String tym, String spm, String pzwh) {

        rpc = new SoapObject(nameSpace, this.getMethodName());
        // pzwh is added first even though it is the last parameter; the request carries the
        // properties in exactly this order.
        rpc.addProperty("pzwh", pzwh);
        rpc.addProperty("qymc", qymc);
        rpc.addProperty("tym", tym);
        rpc.addProperty("spm", spm);

        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);

        ArrayList<Sycppzwh> sycppzwhArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            // A missing or childless reply returns null before any list exists.
            if (object == null || object.getPropertyCount() == 0)
                return sycppzwhArrayList;
            sycppzwhArrayList = new ArrayList<Sycppzwh>();
            SoapObject detail;
            Sycppzwh sycppzwh;

            // Reply children map one-to-one to list entries, keeping the server's order.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                sycppzwh = new Sycppzwh();

                sycppzwh.setBgqk(detail.getProperty("bgqk").toString());
                sycppzwh.setGg(detail.getProperty("gg").toString());
                sycppzwh.setPzrq(detail.getProperty("pzrq").toString());
                sycppzwh.setPzwh(detail.getProperty("pzwh").toString());
                sycppzwh.setQymc(detail.getProperty("qymc").toString());
                sycppzwh.setSlh(detail.getProperty("slh").toString());
                sycppzwh.setSpm(detail.getProperty("spm").toString());
                sycppzwh.setSxyy(detail.getProperty("sxyy").toString());
                sycppzwh.setTym(detail.getProperty("tym").toString());
                sycppzwh.setYxq(detail.getProperty("yxq").toString());
                sycppzwhArrayList.add(sycppzwh);
            }
        } catch (Exception e) {
            // A failure here leaves sycppzwhArrayList as it was, either null or holding the
            // records already converted.
            e.printStackTrace();
        }
        return sycppzwhArrayList;
    }

    /**
     * The spmc argument is sent under the property name cpmc, and each reply child's cpmc property
     * is copied back through setCpmc. Seven fields are read per record.
     */
    public ArrayList<Syswzppqfgl> getSyswzppqfgls(String scqy, String spmc, String ph) {

        rpc = new SoapObject(nameSpace, this.getMethodName());

        // The property names are the server's: scqy and ph pass through unchanged, while spmc is
        // renamed to cpmc.
        rpc.addProperty("scqy", scqy);
        rpc.addProperty("cpmc", spmc);
        rpc.addProperty("ph", ph);


        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);
        ArrayList<Syswzppqfgl> syswzppqfglArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            if (object == null || object.getPropertyCount() == 0)
                return syswzppqfglArrayList;
            syswzppqfglArrayList = new ArrayList<Syswzppqfgl>();
            SoapObject detail;
            Syswzppqfgl syswzppqfgl;

            // One Syswzppqfgl is made per reply child; the list length equals the child count
            // unless a conversion throws.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                syswzppqfgl = new Syswzppqfgl();

                syswzppqfgl.setCpmc(detail.getProperty("cpmc").toString());
                syswzppqfgl.setPh(detail.getProperty("ph").toString());
                syswzppqfgl.setQfjg(detail.getProperty("qfjg").toString());
                syswzppqfgl.setPzwh(detail.getProperty("pzwh").toString());
                syswzppqfgl.setQfrq(detail.getProperty("qfrq").toString());
                syswzppqfgl.setScqy(detail.getProperty("scqy").toString());
                syswzppqfgl.setSxrq(detail.getProperty("sxrq").toString());
                syswzppqfglArrayList.add(syswzppqfgl);
            }
        } catch (Exception e) {
            // Swallowed like the other queries, so an unreachable server or a timeout shows up
            // only as a null result.
            e.printStackTrace();
        }
        return syswzppqfglArrayList;
    }

    /**
     * Argument names differ from the request's: jkdw is sent as dljg, sccj as scqy, jkspmc as cpmc
     * and jkzssph as zczsh, with ph unchanged. Each reply child becomes a Jksyby.
     */
    public ArrayList<Jksyby> getJksybys(String jkdw, String sccj, String jkspmc, String jkzssph, String ph) {
        rpc = new SoapObject(nameSpace, this.getMethodName());
        rpc.addProperty("dljg", jkdw);
        rpc.addProperty("scqy", sccj);
        rpc.addProperty("cpmc", jkspmc);
        rpc.addProperty("cpmc", jkspmc);
        rpc.addProperty("zczsh", jkzssph);
        rpc.addProperty("ph", ph);


        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);
        ArrayList<Jksyby> jksybyArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            if (object == null || object.getPropertyCount() == 0)
                return jksybyArrayList;
            jksybyArrayList = new ArrayList<Jksyby>();
            SoapObject detail;
            Jksyby jksyby;

            // Each child is converted field by field and appended only after its last setter,
            // setZczsh, has run.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                jksyby = new Jksyby();

                jksyby.setCpmc(detail.getProperty("cpmc").toString());
                jksyby.setPh(detail.getProperty("ph").toString());
                jksyby.setQfjg(detail.getProperty("qfjg").toString());
                jksyby.setDljg(detail.getProperty("dljg").toString());
                jksyby.setGg(detail.getProperty("gg").toString());
                jksyby.setQfjg(detail.getProperty("qfjg").toString());
                jksyby.setQfrq(detail.getProperty("qfrq").toString());
                jksyby.setScqy(detail.getProperty("scqy").toString());
                jksyby.setSxrq(detail.getProperty("sxrq").toString());
                jksyby.setZczsh(detail.getProperty("zczsh").toString());
                jksybyArrayList.add(jksyby);
            }
        } catch (Exception e) {
            // Printed and swallowed; the result is null or the records built before the failure.
            e.printStackTrace();
        }
        return jksybyArrayList;
    }

    /**
     * Sends the int cx as datatype, cpwh as cpwh56 and scqy as bcscqy, alongside nd and jd. Each
     * reply child becomes a Hyjdcjjg_Hg with thirteen string fields.
     */
    public ArrayList<Hyjdcjjg_Hg> getHyjdcjjg(int cx, String nd, String jd, String cpwh, String scqy) {
        rpc = new SoapObject(nameSpace, this.getMethodName());
        // This is the only numeric argument besides the matching one in getSyjdcjjg. It is boxed
        // to an Integer for addProperty and, unlike the string arguments, can never be null.
        rpc.addProperty("datatype", cx);
        rpc.addProperty("nd", nd);
        rpc.addProperty("jd", jd);
        rpc.addProperty("cpwh56", cpwh);
        rpc.addProperty("bcscqy", scqy);



        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);
        ArrayList<Hyjdcjjg_Hg> hyjdcjjgHgArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            // Apart from the braces, this check matches the other queries: no reply or no children
            // gives null.
            if (object == null || object.getPropertyCount() == 0) {
                return hyjdcjjgHgArrayList;
            }
            hyjdcjjgHgArrayList = new ArrayList<Hyjdcjjg_Hg>();
            SoapObject detail;
            Hyjdcjjg_Hg hyjdcjjgHg;

            // Each child yields one Hyjdcjjg_Hg; its thirteen properties, from bcscqy to yylb, are
            // copied verbatim as strings.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                hyjdcjjgHg = new Hyjdcjjg_Hg();
                hyjdcjjgHg.setBcscqy(detail.getProperty("bcscqy").toString());
                hyjdcjjgHg.setBcydwmc(detail.getProperty("bcydwmc").toString());
                hyjdcjjgHg.setBhgxm(detail.getProperty("bhgxm").toString());
                hyjdcjjgHg.setBz(detail.getProperty("bz").toString());
                hyjdcjjgHg.setCpmc(detail.getProperty("cpmc").toString());
                hyjdcjjgHg.setPh(detail.getProperty("ph").toString());

                hyjdcjjgHg.setCpwh(detail.getProperty("cpwh").toString());
                hyjdcjjgHg.setJd(detail.getProperty("jd").toString());
                hyjdcjjgHg.setJydw(detail.getProperty("jydw").toString());
                hyjdcjjgHg.setJyjl(detail.getProperty("jyjl").toString());
                hyjdcjjgHg.setNd(detail.getProperty("nd").toString());
                hyjdcjjgHg.setSpm(detail.getProperty("spm").toString());
                hyjdcjjgHg.setYylb(detail.getProperty("yylb").toString());
                hyjdcjjgHgArrayList.add(hyjdcjjgHg);
            }
        } catch (Exception e) {
            // Any failure ends the query quietly with the list as built so far.
            e.printStackTrace();
        }
        return hyjdcjjgHgArrayList;
    }

    /**
     * Sends exactly the same five properties as getHyjdcjjg, so which data comes back depends only
     * on methodName. Each child becomes a Syjdcjjg_Hg with twelve fields, one of them normalised.
     */
    public ArrayList<Syjdcjjg_Hg> getSyjdcjjg(int cx, String nd, String jd, String cpwh, String scqy) {
        rpc = new SoapObject(nameSpace, this.getMethodName());
        rpc.addProperty("datatype", cx);
        rpc.addProperty("nd", nd);
        rpc.addProperty("jd", jd);
        rpc.addProperty("cpwh56", cpwh);
        rpc.addProperty("bcscqy", scqy);


        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);

        ArrayList<Syjdcjjg_Hg> syjdcjjgHgArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            if (object == null || object.getPropertyCount() == 0) {
                return syjdcjjgHgArrayList;
            }
            syjdcjjgHgArrayList = new ArrayList<Syjdcjjg_Hg>();
            SoapObject detail;
            Syjdcjjg_Hg syjdcjjgHg;

            // Records are appended in reply order, one per child of the reply body.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                syjdcjjgHg = new Syjdcjjg_Hg();

                syjdcjjgHg.setBcscqy(detail.getProperty("bcscqy").toString());
                syjdcjjgHg.setBcydwmc(detail.getProperty("bcydwmc").toString());
                syjdcjjgHg.setBhgxm(detail.getProperty("bhgxm").toString());
                syjdcjjgHg.setBz(detail.getProperty("bz").toString());
                syjdcjjgHg.setCpmc(detail.getProperty("cpmc").toString());
                syjdcjjgHg.setPh(detail.getProperty("ph").toString());

                syjdcjjgHg.setCpwh(detail.getProperty("cpwh").toString());
                syjdcjjgHg.setJd(detail.getProperty("jd").toString());
                syjdcjjgHg.setJyxm(detail.getProperty("jyxm").toString());
                // When jyjl's text form is exactly anyType{}, a single space is stored instead;
                // any other text is kept unchanged. The property is fetched twice, once for the
                // test and once for the value stored.
                syjdcjjgHg.setJyjl(detail.getProperty("jyjl").toString().equals("anyType{}") ? " " : detail.getProperty("jyjl").toString());

                syjdcjjgHg.setNd(detail.getProperty("nd").toString());
                syjdcjjgHg.setJyyj(detail.getProperty("jyyj").toString());

                syjdcjjgHgArrayList.add(syjdcjjgHg);
            }
        } catch (Exception e) {
            // Printed and swallowed; the caller cannot tell a failure from an empty reply when the
            // result is null.
            e.printStackTrace();
        }
        return syjdcjjgHgArrayList;
    }

    /**
     * Sends lcsypzh as pjh, pzmc as xmmc and sbdw as sqdwmc, and maps each child to an Lcsysp with
     * twelve string fields.
     */
    public ArrayList<Lcsysp> getLcsysp(String lcsypzh, String pzmc, String sbdw) {
        rpc = new SoapObject(nameSpace, this.getMethodName());
        rpc.addProperty("pjh", lcsypzh);
        rpc.addProperty("xmmc", pzmc);
        rpc.addProperty("sqdwmc", sbdw);

        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);
        ArrayList<Lcsysp> lcsyspArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            if (object == null || object.getPropertyCount() == 0)
                return lcsyspArrayList;
            lcsyspArrayList = new ArrayList<Lcsysp>();
            SoapObject detail;
            Lcsysp lcsysp;

            // One Lcsysp per reply child, appended after all twelve of its fields are set.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                lcsysp = new Lcsysp();

                lcsysp.setPjh(detail.getProperty("pjh").toString());
                lcsysp.setSlh(detail.getProperty("slh").toString());
                lcsysp.setXmmc(detail.getProperty("xmmc").toString());
                lcsysp.setSqdwmc(detail.getProperty("sqdwmc").toString());
                lcsysp.setSqdwlxr(detail.getProperty("sqdwlxr").toString());
                lcsysp.setZsdwmc(detail.getProperty("zsdwmc").toString());

                lcsysp.setSzcpph(detail.getProperty("szcpph").toString());
                lcsysp.setSzcpsl(detail.getProperty("szcpsl").toString());
                lcsysp.setNlcsydd(detail.getProperty("nlcsydd").toString());
                lcsysp.setYxqx(detail.getProperty("yxqx").toString());
                lcsysp.setYxqks(detail.getProperty("yxqks").toString());
                lcsysp.setYxqjz(detail.getProperty("yxqjz").toString());
                lcsyspArrayList.add(lcsysp);
            }
        } catch (Exception e) {
            // Failures leave lcsyspArrayList null or partly filled, and that is what is returned.
            e.printStackTrace();
        }
        return lcsyspArrayList;
    }

    /**
     * Sends pzmc as xsymc, sbzh as zsh and cplb as lb. Each reply child fills nine Gnxsyzc fields.
     */
    public ArrayList<Gnxsyzc> getGnxsyzcs(String pzmc, String sbzh, String cplb) {
        rpc = new SoapObject(nameSpace, this.getMethodName());
        rpc.addProperty("xsymc", pzmc);
        rpc.addProperty("zsh", sbzh);
        rpc.addProperty("lb", cplb);


        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);
        ArrayList<Gnxsyzc> gnxsyzcArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            if (object == null || object.getPropertyCount() == 0)
                return gnxsyzcArrayList;
            gnxsyzcArrayList = new ArrayList<Gnxsyzc>();
            SoapObject detail;
            Gnxsyzc gnxsyzc;

            // Each child becomes one Gnxsyzc, in reply order.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                gnxsyzc = new Gnxsyzc();

                gnxsyzc.setBz(detail.getProperty("bz").toString());
                gnxsyzc.setGg(detail.getProperty("gg").toString());
                gnxsyzc.setGgh(detail.getProperty("ggh").toString());
                gnxsyzc.setGgrq(detail.getProperty("ggrq").toString());
                gnxsyzc.setLb(detail.getProperty("lb").toString());
                gnxsyzc.setSyz(detail.getProperty("syz").toString());
                gnxsyzc.setXsymc(detail.getProperty("xsymc").toString());
                gnxsyzc.setYzdw(detail.getProperty("yzdw").toString());
                gnxsyzc.setZsh(detail.getProperty("zsh").toString());

                gnxsyzcArrayList.add(gnxsyzc);
            }
        } catch (Exception e) {
            // As in the other queries, the exception is printed and does not reach the caller.
            e.printStackTrace();
        }
        return gnxsyzcArrayList;
    }


    /**
     * Sends zczsh first as zsh, then sbmc as symc, sbcj as scqymc and cpmc as sccmc, so the cpmc
     * argument fills the sccmc property rather than a cpmc one. Each child becomes a Jksyzcxx.
     */
    public ArrayList<Jksyzcxx> getJksyzcxxs(String sbmc, String sbcj, String cpmc, String zczsh) {
        rpc = new SoapObject(nameSpace, this.getMethodName());
        rpc.addProperty("zsh", zczsh);
        rpc.addProperty("symc", sbmc);
        rpc.addProperty("scqymc", sbcj);
        rpc.addProperty("sccmc", cpmc);

        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);
        ArrayList<Jksyzcxx> jksyzcxxArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            if (object == null || object.getPropertyCount() == 0)
                return jksyzcxxArrayList;
            jksyzcxxArrayList = new ArrayList<Jksyzcxx>();
            SoapObject detail;
            Jksyzcxx jksyzcxx;

            // Each child is converted into one Jksyzcxx and appended after its zsh field is set.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                jksyzcxx = new Jksyzcxx();

                jksyzcxx.setBz(detail.getProperty("bz").toString());
                jksyzcxx.setGg(detail.getProperty("gg").toString());
                jksyzcxx.setGgh(detail.getProperty("ggh").toString());
                jksyzcxx.setGgrq(detail.getProperty("ggrq").toString());
                jksyzcxx.setSccdz(detail.getProperty("sccdz").toString());
                jksyzcxx.setSccmc(detail.getProperty("sccmc").toString());

                jksyzcxx.setScqymc(detail.getProperty("scqymc").toString());
                jksyzcxx.setScqyywmc(detail.getProperty("scqyywmc").toString());
                jksyzcxx.setSymc(detail.getProperty("symc").toString());
                jksyzcxx.setSyz(detail.getProperty("syz").toString());
                jksyzcxx.setSyywmc(detail.getProperty("syywmc").toString());
                jksyzcxx.setSyz(detail.getProperty("syz").toString());
                jksyzcxx.setYxqx(detail.getProperty("yxqx").toString());
                jksyzcxx.setZsh(detail.getProperty("zsh").toString());

                jksyzcxxArrayList.add(jksyzcxx);
            }
        } catch (Exception e) {
            // Printed and swallowed; the partial or null list below is returned.
            e.printStackTrace();
        }
        return jksyzcxxArrayList;
    }

    /**
     * Sends sptym as tym and maps each reply child to a Gnsybqsms with five string fields.
     */
    public ArrayList<Gnsybqsms> getGnsybqsms(String sptym) {
        rpc = new SoapObject(nameSpace, this.getMethodName());
        rpc.addProperty("tym", sptym);

        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);

        ArrayList<Gnsybqsms> gnsybqsmsArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            if (object == null || object.getPropertyCount() == 0)
                return gnsybqsmsArrayList;
            gnsybqsmsArrayList = new ArrayList<Gnsybqsms>();
            SoapObject detail;
            Gnsybqsms gnsybqsms;

            // Reply children become list entries in order; fj and fjsm are copied as plain strings
            // like the other fields.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                gnsybqsms = new Gnsybqsms();

                gnsybqsms.setTym(detail.getProperty("tym").toString());
                gnsybqsms.setGg(detail.getProperty("gg").toString());
                gnsybqsms.setFjm(detail.getProperty("fjm").toString());
                gnsybqsms.setFj(detail.getProperty("fj").toString());
                gnsybqsms.setFjsm(detail.getProperty("fjsm").toString());

                gnsybqsmsArrayList.add(gnsybqsms);
            }
        } catch (Exception e) {
            // Any failure leaves the result null or shortened, never an exception.
            e.printStackTrace();
        }
        return gnsybqsmsArrayList;
    }

    /**
     * Sends the same request and builds the same Gnsybqsms objects as getGnsybqsms. The two
     * methods differ only in the operation the caller put into methodName beforehand.
     */
    public ArrayList<Gnsybqsms> getJksybqsms(String sptym) {
        rpc = new SoapObject(nameSpace, this.getMethodName());
        rpc.addProperty("tym", sptym);

        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);
        ArrayList<Gnsybqsms> jksybqsmsArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            if (object == null || object.getPropertyCount() == 0)
                return jksybqsmsArrayList;
            jksybqsmsArrayList = new ArrayList<Gnsybqsms>();
            SoapObject detail;
            Gnsybqsms gnsybqsms;

            // Mapping is identical to getGnsybqsms, field for field.
            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                gnsybqsms = new Gnsybqsms();

                gnsybqsms.setTym(detail.getProperty("tym").toString());
                gnsybqsms.setGg(detail.getProperty("gg").toString());
                gnsybqsms.setFjm(detail.getProperty("fjm").toString());
                gnsybqsms.setFj(detail.getProperty("fj").toString());
                gnsybqsms.setFjsm(detail.getProperty("fjsm").toString());

                jksybqsmsArrayList.add(gnsybqsms);
            }
        } catch (Exception e) {
            // Printed and swallowed; the result is whatever the list held at that point.
            e.printStackTrace();
        }
        return jksybqsmsArrayList;
    }

    /**
     * Sends bzmc and maps each reply child to a Sygjbz with six fields, two of which are
     * normalised to a single space.
     */
    public ArrayList<Sygjbz> getSygjbz(String bzmc) {
        rpc = new SoapObject(nameSpace, this.getMethodName());
        rpc.addProperty("bzmc", bzmc);

        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = rpc;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = false;
        envelope.bodyOut = rpc;

        HttpTransportSE ht = new HttpTransportSE(endPoint, 50000);

        ArrayList<Sygjbz> sygjbzArrayList = null;
        try {
            // 调用WebService
            ht.call((nameSpace + this.getMethodName()), envelope);
            SoapObject object = (SoapObject) envelope.bodyIn;
            if (object == null || object.getPropertyCount() == 0)
                return sygjbzArrayList;
            sygjbzArrayList = new ArrayList<Sygjbz>();
            SoapObject detail;
            Sygjbz sygjbz;

            for (int i = 0; i < object.getPropertyCount(); i++) {
                detail = (SoapObject) object.getProperty(i);
                sygjbz = new Sygjbz();

                sygjbz.setBzmc(detail.getProperty("bzmc").toString());
                sygjbz.setGg(detail.getProperty("gg").toString());
                // A bzbm whose text is exactly anyType{} is stored as a single space; any other
                // value is stored as it is.
                sygjbz.setBzbm(detail.getProperty("bzbm").toString().equals("anyType{}") ? " " : detail.getProperty("bzbm").toString());

                sygjbz.setFjm(detail.getProperty("fjm").toString());
                sygjbz.setFj(detail.getProperty("fj").toString());
                // bz uses a different test: only an empty string becomes a single space, so an
                // empty bz yields a space while a non-empty one, including anyType{}, is kept.
                sygjbz.setBz(detail.getProperty("bz").toString().equals("") ? " " : detail.getProperty("bz").toString());

                sygjbzArrayList.add(sygjbz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when nothing was received or conversion failed before the list was created;
        // otherwise the records read in order.
        return sygjbzArrayList;
    }
}
