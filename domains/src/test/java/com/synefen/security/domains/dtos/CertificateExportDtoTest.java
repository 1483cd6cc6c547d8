/*
 * Writes CertificateExportDto rows to a temporary .xlsx with EasyExcel, then reads the sheet back
 * as raw strings to check its layout. The checks cover a two-row header whose upper row groups
 * four columns under each certificate kind, the merged header cells, dates rendered as Chinese
 * year-month-day text, and unset fields left as empty cells.
 */
package com.synefen.security.domains.dtos;

import com.alibaba.excel.EasyExcel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.assertj.core.api.Assertions.assertThat;

class CertificateExportDtoTest {

    @Test
    void writesTwoHeaderRowsGroupsAndFormattedDates(@TempDir Path dir) throws IOException {
        CertificateExportDto full = CertificateExportDto.create("张三", "110101199001011234");
        full.setCerNo("C1");
        full.setCerFrom("公安局");
        full.setCerDate(date(2020, 1, 2));
        full.setStatus("有效");
        full.setGrade4CerNo("G4");
        full.setGrade4CerDate(date(2023, 11, 30));
        File file = dir.resolve("certificates.xlsx").toFile();

        EasyExcel.write(file, CertificateExportDto.class).sheet("证书").doWrite(List.of(full, CertificateExportDto.create("李四", "220")));

        // headRowNumber(0) treats no row as a header, so both header rows come back as data; that
        // is why two records give four rows.
        List<Map<Integer, String>> rows = EasyExcel.read(file).sheet().headRowNumber(0).doReadSync();
        assertThat(rows).hasSize(4);
        // The upper header repeats each group's label in every column the group spans, for example
        // 保安资格证 across columns C to F.
        assertThat(rows.get(0).values()).containsExactly("姓名", "身份证号", "保安资格证", "保安资格证", "保安资格证", "保安资格证",
                "保安五级等级证", "保安五级等级证", "保安五级等级证", "保安五级等级证", "保安四级等级证", "保安四级等级证", "保安四级等级证", "保安四级等级证");
        assertThat(rows.get(1).values()).containsExactly("姓名", "身份证号", "证书编号", "发证机关", "发证日期", "状态",
                "证书编号", "发证机关", "发证日期", "状态", "证书编号", "发证机关", "发证日期", "状态");
        // Fields never set, such as all grade-5 columns and the grade-4 issuer and status, read
        // back as null. The Date for 2020-01-02 reads back as 2020年01月02日.
        assertThat(rows.get(2).values()).containsExactly("张三", "110101199001011234", "C1", "公安局", "2020年01月02日", "有效",
                null, null, null, null, "G4", null, "2023年11月30日", null);
        // A record built only by create fills the name and id columns and nothing else.
        assertThat(rows.get(3).values()).containsExactly("李四", "220", null, null, null, null, null, null, null, null, null, null, null, null);
        try (Workbook workbook = WorkbookFactory.create(file)) {
            // A1:A2 and B1:B2 merge name and id down both header rows; C1:F1, G1:J1 and K1:N1
            // merge each certificate group across its four columns.
            assertThat(workbook.getSheetAt(0).getMergedRegions()).extracting(CellRangeAddress::formatAsString)
                    .containsExactlyInAnyOrder("A1:A2", "B1:B2", "C1:F1", "G1:J1", "K1:N1");
        }
    }

    /**
     * Builds a Date at the start of the given day in the JVM's default zone; month is 1-based, as
     * in LocalDate.
     */
    private static Date date(int year, int month, int day) {
        return Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
