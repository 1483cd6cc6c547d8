/*
 * Describes one row of an EasyExcel spreadsheet export: a person's name and ID number, followed by
 * three certificate groups. Each group has four columns: number, issuing authority, issue date and
 * status. Annotations set the headers, column widths and date format, and Lombok generates the
 * accessors and the no-argument constructor.
 */
package com.synefen.security.domains.dtos;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.format.DateTimeFormat;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@ColumnWidth(20)
@Data
@NoArgsConstructor
public class CertificateExportDto implements Serializable {

    private static final long serialVersionUID = 4510474987109938206L;
    @ExcelProperty("姓名")
    @ColumnWidth(10)
    private String name;

    @ExcelProperty("身份证号")
    private String idNum;


    //<editor-fold desc="保安资格证">
    @ExcelProperty(value = {"保安资格证","证书编号"})
    @ColumnWidth(15)
    private String cerNo;

    /**
     * The first array element is a top header shared by every column in the group, and EasyExcel
     * merges it across those columns. The second element names this column.
     */
    @ExcelProperty(value = {"保安资格证","发证机关"})
    private String cerFrom;

    /**
     * Dates are written as text in this year-month-day pattern instead of the default format.
     */
    @ExcelProperty(value = {"保安资格证","发证日期"})
    @DateTimeFormat("yyyy年MM月dd日")
    private Date cerDate;

    @ExcelProperty(value = {"保安资格证","状态"})
    @ColumnWidth(8)
    private String status;

    //</editor-fold>

    //<editor-fold desc="保安五级等级证">
    @ExcelProperty(value = {"保安五级等级证","证书编号"})
    @ColumnWidth(15)
    private String grade5CerNo;

    @ExcelProperty(value = {"保安五级等级证","发证机关"})
    private String grade5CerFrom;

    @ExcelProperty(value = {"保安五级等级证","发证日期"})
    @DateTimeFormat("yyyy年MM月dd日")
    private Date grade5CerDate;

    @ExcelProperty(value = {"保安五级等级证","状态"})
    @ColumnWidth(8)
    private String grade5Status;

    //</editor-fold>

    //<editor-fold desc="保安四级等级证">
    @ExcelProperty(value = {"保安四级等级证","证书编号"})
    @ColumnWidth(15)
    private String grade4CerNo;

    @ExcelProperty(value = {"保安四级等级证","发证机关"})
    private String grade4CerFrom;

    @ExcelProperty(value = {"保安四级等级证","发证日期"})
    @DateTimeFormat("yyyy年MM月dd日")
    private Date grade4CerDate;

    @ExcelProperty(value = {"保安四级等级证","状态"})
    @ColumnWidth(8)
    private String grade4Status;

    //</editor-fold>

    public CertificateExportDto(String name,String idNum) {
        this.name = name;
        this.idNum = idNum;
    }

    /**
     * Sets only name and ID number; the certificate fields stay null until their setters are
     * called.
     */
    public static CertificateExportDto create(String name,String idNum) {
        return new CertificateExportDto(name, idNum);
    }


}
